/*
 * Shows one level of an organization tree as a list for choosing meeting attendees. The node to
 * show arrives as the "zTreeNodeEntity" argument, and its children fill the list.
 * PersonItemClickListener handles taps: it either pushes another copy of this fragment for the
 * tapped child or starts FetchPersonThread for a leaf. That thread stores its answer in result and
 * posts to handler, which dismisses progressDialog; these package-visible fields are shared with
 * those helpers. The search bar opens the search screen, and the left button steps back.
 */
package com.tortavo.bims.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.TreeNodeAdapter;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class AddPersonFragment extends Fragment implements View.OnClickListener {
	private TextView titleText;
	private ListView listView;
	// 顶部标题区的左右结点
	private Button leftButton, searchBar;
	// 进度条显示
	ProgressDialog progressDialog;
	// 树型结构顶结点
	private ZTreeNodeEntity treeNode = new ZTreeNodeEntity();
	MeetingRoomDetailEntity result;
	private TreeNodeAdapter adapter;
	List nodes = new ArrayList();
	/**
	 * Index of the last tapped row; stays -1 until PersonItemClickListener sets it, and
	 * FetchPersonThread reads it.
	 */
	int selectedPosition = -1;

	/**
	 * 初始化界面
	 */
	private void initAdapter() {
		// Requires the "zTreeNodeEntity" argument to be set before the view is created; it
		// replaces the empty default node.
		treeNode = getArguments().getParcelable("zTreeNodeEntity");
		nodes = treeNode.getChildren();
		adapter = new TreeNodeAdapter(getActivity().getApplicationContext(),
				nodes, false);
		listView.setAdapter(adapter);
	}

	/**
	 * 设置监听事件
	 */
	private void setupListeners() {
		listView.setOnItemClickListener(new PersonItemClickListener(this));

	}

	// 处理接口访问结果
	Handler handler = new AddPersonHandler(this);

	@Override
	public void onClick(View v) {
		getFragmentManager().popBackStack();
		// popBackStack only queues the pop, so the count still includes the entry being removed; a
		// count of 1 means this was the last entry and the activity closes.
		int count = getFragmentManager().getBackStackEntryCount();
		DebugLog.logInfo("==count===" + count);
		if (count == 1) {
			getActivity().finish();
		}
	}

	/**
	 * 返回视图设置
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 填充视图
		View view = inflater.inflate(R.layout.fragment_addperson, container,
				false);
		// 顶部搜索框设置
		searchBar = (Button) view.findViewById(R.id.tv_search_bar);
		searchBar.setTypeface(DateUtils.loadIconTypeface(getActivity()));
		searchBar.setHint(getString(R.string.searchIcon) + " " + getString(R.string.search_name_hr));
		searchBar.setOnClickListener(new OpenSearchClickListener(this));
		// 列表实例化
		listView = (ListView) view.findViewById(R.id.lv_department);
		// 标题设置
		titleText = (TextView) view.findViewById(R.id.tv_ct);
		titleText.setText("通知参会人员");
		// 顶部标题左结点的设置
		leftButton = (Button) view.findViewById(R.id.btn_ct_left);
		leftButton.setTypeface(DateUtils.loadIconTypeface(getActivity()));
		leftButton.setOnClickListener(this);
		// 初始化列表
		initAdapter();
		// 设置点击事件
		setupListeners();
		return view;
	}
}
