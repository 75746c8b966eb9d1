/*
 * Sets up a search screen for people. onCreateView inflates the search layout, focuses the
 * ClearEditText, toggles the soft keyboard and wires a result click listener and a search button
 * listener. The list gets an adapter only from initAdapter, which is package-visible and builds a
 * fresh TreeNodeAdapter over nodes each time it runs.
 */
package com.tortavo.bims.fragment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;

import com.tortavo.bims.R;
import com.tortavo.bims.adapter.TreeNodeAdapter;
import com.tortavo.bims.entity.MeetingRoomDetailEntity;
import com.tortavo.bims.entity.ZTreeNodeEntity;
import com.tortavo.bims.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-text search for people. The list starts empty and only gets an adapter after a successful
 * search.
 */
public class SearchPersonFragment extends Fragment {
	// 顶部标题区的左右结点
	private Button confirmButton;
	private ListView listView;
	// 进度条显示
	ProgressDialog progressDialog;
	// 树型结构顶结点
	private ZTreeNodeEntity treeNode = new ZTreeNodeEntity();
	MeetingRoomDetailEntity result;
	TreeNodeAdapter adapter;
	/**
	 * The adapter is built over this same list object, so nodes must be filled or replaced before
	 * initAdapter runs for results to show.
	 */
	List nodes = new ArrayList();
	public View rootView;
	/**
	 * 顶部搜索输入框
	 */
	public ClearEditText searchInput;

	/**
	 * 初始化界面
	 */
	final void initAdapter() {
		// Each call replaces the previous adapter, so repeated searches never stack adapters.
		adapter = new TreeNodeAdapter(getActivity().getApplicationContext(),
				nodes, true, true);
		listView.setAdapter(adapter);

	}

	/**
	 * 设置监听事件
	 */
	private void setupListeners() {
		// Item clicks are wired before any adapter exists; they can only arrive once initAdapter
		// has set one.
		listView.setOnItemClickListener(new SearchResultClickListener(this));
		confirmButton.setOnClickListener(new SearchClickListener(this));

	}

	// 处理接口访问结果
	Handler handler = new SearchPersonHandler(this);

	/**
	 * 返回视图设置
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_search_addperson,
				container, false);
		// 顶部搜索框设置
		searchInput = (ClearEditText) rootView.findViewById(R.id.tv_search_bar);
		// requestFocus fails on a view that cannot take focus, so focusability is set first.
		searchInput.setFocusable(true);
		searchInput.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is requested first so the keyboard opens on the search input. Because this is a
		// toggle, a keyboard that is already shown is hidden instead.
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
		// 列表
		listView = (ListView) rootView.findViewById(R.id.lv_department);
		confirmButton = (Button) rootView.findViewById(R.id.bt_sure);
		// 设置点击事件
		setupListeners();
		return rootView;
	}
}
