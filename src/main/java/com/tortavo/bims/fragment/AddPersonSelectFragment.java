/*
 * Shows the children of a ZTreeNodeEntity from the fragment arguments as a multi-select list of
 * attendees. onCreateView finds every view first. initAdapter then pre-marks children already in
 * ApplicationVariable's room cache and builds the adapter, and setupListeners wires toggling,
 * search, select all and invert. Confirming copies the marked nodes into the cache, pops the back
 * stack and finishes the activity with RESULT_OK. The left button pops one level only.
 */
package com.tortavo.bims.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.TreeNodeAdapter;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Lets the user choose people from one list. An item's expanded flag marks it as selected.
 * Confirmed picks go into the shared room cache, keyed by node id.
 */
public class AddPersonSelectFragment extends Fragment implements View.OnClickListener {
	private TextView titleText;
	private ListView listView;
	// 顶部标题区的左右结点
	private Button leftButton, confirmButton, selectAllButton, inverseButton;
	private RelativeLayout bottomBar;
	// 搜索栏
	private Button searchBar;
	// 进度条显示
	ProgressDialog progressDialog;
	// 树型结构顶结点
	private ZTreeNodeEntity treeNode = new ZTreeNodeEntity();
	MeetingRoomDetailEntity result;
	TreeNodeAdapter adapter;
	/**
	 * Replaced in initAdapter and handed to the adapter as the same list object, so a flag changed
	 * on a node shows in the list after a redraw.
	 */
	List nodes = new ArrayList();
	private View rootView;
	private int selectedPosition = -1;
	@SuppressWarnings("rawtypes")
	private HashMap selectedNodes;

	/**
	 * 初始化界面
	 */
	private void initAdapter() {
		// initAdapter needs leftButton, listView and the arguments already set, so it can only run
		// after onCreateView has found the views.
		leftButton.setOnClickListener(this);
		// Requires the same "zTreeNodeEntity" argument that the browse screen uses.
		treeNode = getArguments().getParcelable("zTreeNodeEntity");
		nodes = treeNode.getChildren();
		// 将全局变量里的以选择的人员列表遍历出来，逐一处理
		selectedNodes = ApplicationVariable.getInstance().getRoomCache();
		// Nodes already in the shared cache are matched by node id and pre-marked, so earlier
		// picks show as selected again.
		for (Integer nodeId : (Set<Integer>) selectedNodes.keySet()) {
			// Each key is cast to Integer here, and a key of another type throws
			// ClassCastException. Flags are only set to true, never cleared, so a node marked
			// before keeps its mark.
			int id = nodeId;
		    // 当前成员的比对
			for (int i = 0; i < nodes.size(); i++) {
				if (((ZTreeNodeEntity) nodes.get(i)).getNodeId() == id) {
					((ZTreeNodeEntity) nodes.get(i)).setExpanded(true);
				}
			}
		}
		
		adapter = new TreeNodeAdapter(getActivity().getApplicationContext(),
				nodes, true);
		listView.setAdapter(adapter);
	}

	/**
	 * 设置监听事件
	 */
	private void setupListeners() {
		listView.setOnItemClickListener(new ToggleItemClickListener(this));
		searchBar.setOnClickListener(new OpenSearchFromSelectListener(this));
		selectAllButton.setOnClickListener(new SelectAllClickListener(this));
		inverseButton.setOnClickListener(new InvertSelectClickListener(this));
	}

	// 处理接口访问结果
	private Handler handler = new AddPersonSelectHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_icon : {
				// Scans the whole list even after a hit; one marked node is enough to confirm.
				boolean hasSelect = false;
				// Confirming is refused with a toast unless at least one item is marked.
				for (int i = 0; i < nodes.size(); i++) {
					if (((ZTreeNodeEntity) nodes.get(i)).isExpanded()) {
						hasSelect = true;
					}
				}
				if (hasSelect) {
					// Example: with A (id 3, marked), B (id 5, unmarked) and a cache holding 5,
					// confirming leaves the cache holding 3 and 5.
					for (int i = 0; i < nodes.size(); i++) {
						if (((ZTreeNodeEntity) nodes.get(i)).isExpanded()) {
							// put replaces any entry with the same node id, so confirming a person
							// twice adds no duplicate. Items left unmarked are never removed from
							// the cache here.
							selectedNodes.put(
									((ZTreeNodeEntity) nodes.get(i)).getNodeId(),
									nodes.get(i));
						}
					}
					// First pops back to the entry with id 0, then pops that entry as well. Only
					// after both pops does the activity return RESULT_OK and finish.
					getFragmentManager().popBackStack(0, 0);
					getFragmentManager().popBackStack();
					// The result intent carries no data; the selection is handed over through the
					// shared cache.
					getActivity().setResult(Activity.RESULT_OK, new Intent());
					getActivity().finish();
				} else {
					// Nothing else changes: the fragment stays open and every mark is kept.
					Toast.makeText(getActivity(), "请选择参会人员!", Toast.LENGTH_SHORT)
							.show();
				}
			}
				break;
			
			// Any other click, which is only the left button, goes back one level.
			default :
				getFragmentManager().popBackStack();
				// popBackStack is asynchronous, so the logged count may still include the entry
				// being popped.
				DebugLog.logInfo("==count===" + getFragmentManager().getBackStackEntryCount());
				break;
		}
	}

	/**
	 * 返回视图设置
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		rootView = inflater.inflate(R.layout.fragment_addperson, container,
				false);
		// 顶部搜索框设置
		searchBar = (Button) rootView.findViewById(R.id.tv_search_bar);
		// The icon typeface makes the searchIcon glyph in the hint render as an icon.
		searchBar.setTypeface(DateUtils.loadIconTypeface(getActivity()));
		searchBar.setHint(getString(R.string.searchIcon) + " " + getString(R.string.search_name_hr));
		// 列表实例化
		listView = (ListView) rootView.findViewById(R.id.lv_department);
		// 底部操作项的显示与否设置
		bottomBar = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);
		selectAllButton = (Button) rootView.findViewById(R.id.bt_selectAll);
		inverseButton = (Button) rootView.findViewById(R.id.bt_inverse);
		// Both screens use the fragment_addperson layout. Only this one shows the bottom bar and
		// the confirm button.
		bottomBar.setVisibility(View.VISIBLE);
		// 标题设置
		titleText = (TextView) rootView.findViewById(R.id.tv_ct);
		titleText.setText("通知参会人员");
		// 顶部标题左结点的设置
		leftButton = (Button) rootView.findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(getActivity()));
		// 顶部右结点的设置
		confirmButton = (Button) rootView.findViewById(R.id.bt_icon);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setText("确定");
		confirmButton.setTextColor(getActivity().getResources().getColor(
				R.color.mainTextBlackColor));
		// The one-argument setTextSize takes scaled sp units.
		confirmButton.setTextSize(18);
		// All views used by initAdapter and setupListeners are found by this point; calling either
		// earlier throws NullPointerException.
		confirmButton.setOnClickListener(this);
		// 初始化列表
		initAdapter();
		// 设置点击事件
		setupListeners();
		return rootView;
	}
}
