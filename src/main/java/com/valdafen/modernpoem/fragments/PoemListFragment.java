/*
 * Shows a paged list of poems fetched from cloud functions, and the "from" argument picks which
 * one: liked poems, the user's own poems, or poems of one poetry chosen by poetryId. onCreateView
 * binds views, subscribes to the RxBus, starts a load and wires the refresh layout and adapter.
 * The page field is shared state: onRefresh resets it, onLoadmore raises it, and the result
 * callback uses it to replace or extend poemList, which the adapter displays. A tapped row opens a
 * detail screen with its position as request code, so a "love" result removes that row. A long
 * press in the user's own list offers deletion, and onDestroyView unsubscribes and unbinds.
 */
package com.valdafen.modernpoem.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.FunctionCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.activities.MyCollectActivity;
import com.valdafen.modernpoem.activities.MyProduceActivity;
import com.valdafen.modernpoem.activities.PoemWordActivity;
import com.valdafen.modernpoem.activities.PoetrySubActivity;
import com.valdafen.modernpoem.adapters.CollectPoemAdapter;
import com.valdafen.modernpoem.adapters.commadapter.OnItemClickListener;
import com.valdafen.modernpoem.adapters.commadapter.OnItemLongClickListener;
import com.valdafen.modernpoem.adapters.commadapter.ViewHolderHelper;
import com.valdafen.modernpoem.animation.ScaleInAnimation;
import com.valdafen.modernpoem.models.Poem;
import com.valdafen.modernpoem.rxjava.RxBus;
import com.valdafen.modernpoem.rxjava.RxMesssage;
import com.valdafen.modernpoem.utils.MDLog;
import com.valdafen.modernpoem.utils.ScreenUtils;
import com.valdafen.modernpoem.widget.DividerDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoemListFragment extends Fragment implements OnRefreshListener, OnLoadmoreListener, OnItemClickListener, OnItemLongClickListener {
	@BindView(R.id.cate_recy)
	RecyclerView recyclerView;
	@BindView(R.id.collect_smart)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.empty)
	TextView empty;
	private CollectPoemAdapter collectPoemAdapter;
	/**
	 * Passed to the adapter itself, so every change here shows up after notifyDataSetChanged.
	 */
	private List<Poem> poemList = new ArrayList<>();
	/**
	 * One-based page sent as the "page" parameter; 1 means the result replaces the list.
	 */
	private int page = 1;
	/**
	 * Class name of the opening activity; if it matches none of the three checked in loadPoems, no
	 * request is made.
	 */
	private String from;
	private String poetryId = "";
	private RxBus rxBus;//RxBus实例
	private Unbinder unbinder;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, from stays null and loadPoems requests nothing.
		if (getArguments() != null) {
			from = getArguments().getString("from");
			poetryId = getArguments().getString("poetryId");
			MDLog.i("from--" + from);
		}
	}

	@Override public View onCreateView(LayoutInflater inflater,
		@Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_poem_list, container, false);
		// Must come before initRxBus and initView, which use the bound fields; the unbinder is
		// kept for onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		initRxBus();
		loadPoems();
		initView();
		return view;
	}

	private void initRxBus() {
		rxBus = RxBus.getIntanceBus();
		// POEM_EDIT swaps in the edited poem; POEM_ADD triggers a refresh that fetches page 1
		// again; other types are ignored, and errors go to an empty consumer.
		Disposable disposable = rxBus.doSubscribe(RxMesssage.class, new Consumer<RxMesssage>() {
			@Override
			public void accept(@NonNull RxMesssage rxMesssage) throws Exception {
				String type = rxMesssage.getType();
				MDLog.i("msg--" + type);
				switch (type) {
					case "POEM_EDIT":
						updataPoem((Poem) rxMesssage.getData());
						break;
					case "POEM_ADD":
						smartRefreshLayout.autoRefresh();
						break;
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(@NonNull Throwable throwable) throws Exception {

			}
		});
		// Registered under this fragment so onDestroyView can dispose it with unSubscribe(this).
		rxBus.addSubscription(this, disposable);
	}

	/**
	 * Matches by objectId and reinserts at the same index to keep order; e.g. a match at index 3
	 * is removed and the new poem added at 3. With no match the list is unchanged but still
	 * redrawn.
	 */
	private void updataPoem(Poem poem) {
		for (int i = 0; i < poemList.size(); i++) {
			Poem poemOld = poemList.get(i);
			if (poemOld.getObjectId().equals(poem.getObjectId())) {
				poemList.remove(poemOld);
				poemList.add(i, poem);
				break;
			}
		}
		collectPoemAdapter.notifyDataSetChanged();
	}

	/**
	 * A new callback per request; the result is handled by the page value at the moment it
	 * arrives.
	 */
	private FunctionCallback initCallback() {
		return new FunctionCallback<List<Poem>>() {
			@Override
			public void done(List<Poem> poems, AVException e) {
				// Results that arrive after the fragment has detached, or after unbind has cleared
				// its views, are dropped.
				if (getActivity() == null || smartRefreshLayout == null) return;
				if (e != null) {
					Toast.makeText(getActivity(), "请检查网络后再试", Toast.LENGTH_SHORT).show();
					// Undoes the load-more increment so the next attempt asks for the same page
					// again: a failed page 3 returns page to 2, and the next load-more requests 3.
					// Page 1 stays 1.
					if (page > 1) page--;
					smartRefreshLayout.finishRefresh();
					smartRefreshLayout.finishLoadmore();
					return;
				}
				// An empty first page means no poems at all, so the list is cleared and the empty
				// text shown; an empty later page means the end, so load-more is disabled until
				// onRefresh enables it again.
				if (poems == null || poems.size() <= 0) {
					if (page == 1) {
						poemList.clear();
						collectPoemAdapter.notifyDataSetChanged();
						smartRefreshLayout.finishRefresh();
						empty.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(getActivity(), "全部数据加载完毕", Toast.LENGTH_SHORT).show();
						smartRefreshLayout.finishLoadmore();
						smartRefreshLayout.setLoadmoreFinished(true);
					}
				} else {
					// A non-empty first page replaces the list; later pages are appended.
					empty.setVisibility(View.GONE);
					if (page == 1) {
						poemList.clear();
						smartRefreshLayout.finishRefresh();
					} else {
						smartRefreshLayout.finishLoadmore();
					}
					poemList.addAll(poems);
					collectPoemAdapter.notifyDataSetChanged();
				}
			}

		};
	}

	private void loadPoems() {
		// Compared with the string that the opening activity passed as "from".
		if (MyCollectActivity.class.getName().equals(from)) {
			Map<String, Object> params = new HashMap<>();
			params.put("page", page);
			AVCloud.rpcFunctionInBackground("getLikedPoems", params, initCallback());
		} else if (MyProduceActivity.class.getName().equals(from)) {
			Map<String, Object> params = new HashMap<>();
			params.put("page", page);
			AVCloud.rpcFunctionInBackground("getMyOriginalPoems", params, initCallback());
		} else if (PoetrySubActivity.class.getName().equals(from)) {
			Map<String, Object> params = new HashMap<>();
			params.put("page", page);
			// Only this function gets poetryId, which may be null if the argument was absent.
			params.put("poetryId", poetryId);
			AVCloud.rpcFunctionInBackground("getPoemsOfPoetry", params, initCallback());
		}
	}

	private void initView() {
		// Keeps the list content in place while the refresh header shows.
		smartRefreshLayout.setEnableHeaderTranslationContent(false);
		smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
		smartRefreshLayout.setOnRefreshListener(this);
		smartRefreshLayout.setOnLoadmoreListener(this);
		collectPoemAdapter = new CollectPoemAdapter(getActivity(), R.layout.find_cata_item, poemList);
		collectPoemAdapter.openLoadAnimation(new ScaleInAnimation());
		collectPoemAdapter.setOnItemClickListener(this);
		collectPoemAdapter.setOnItemLongClickListener(this);
		// 15 dp is converted to pixels for the divider; 2 is passed as it stands.
		recyclerView.addItemDecoration(new DividerDecoration(getActivity(), ScreenUtils.dip2px(getActivity(), 15f), 2));
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(collectPoemAdapter);
		// Runs onRefresh, so page 1 is requested through the listener set above.
		smartRefreshLayout.autoRefresh();// 开始自动刷新
	}

	@Override public void onRefresh(RefreshLayout refreshlayout) {
		// Resetting to 1 makes the callback replace the list instead of appending, and load-more
		// may run again.
		page = 1;
		// Re-enables load-more after an earlier empty page turned it off.
		smartRefreshLayout.setLoadmoreFinished(false);
		loadPoems();
	}

	@Override public void onLoadmore(RefreshLayout refreshlayout) {
		// Raised before the request; the callback rolls it back on error.
		page++;
		loadPoems();
	}

	@Override public void onItemClick(ViewGroup parent, View itemView, Object o, int position, ViewHolderHelper helper) {
		// The row position doubles as request code, so onActivityResult knows which row the detail
		// screen came from.
		startActivityForResult(new Intent(getActivity(), PoemWordActivity.class).putExtra("poem", poemList.get(position)).putExtra("from", from), position);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only results marked OK are handled.
		if (resultCode != Activity.RESULT_OK) return;
		if (intent != null && "love".equals(intent.getStringExtra("type"))) {
			// requestCode is the list index from onItemClick, so remove(int) drops that row.
			poemList.remove(requestCode);
			collectPoemAdapter.notifyDataSetChanged();
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Disposed before unbinding so bus messages can no longer reach cleared views.
		rxBus.unSubscribe(this);
		unbinder.unbind();
	}

	/**
	 * Acts only in the user's own list, yet returns true in every case, consuming the long press.
	 */
	@Override public boolean onItemLongClick(ViewGroup parent, View itemView, Object o, final int position) {
		if (MyProduceActivity.class.getName().equals(from)) {
			new AlertDialog.Builder(getActivity()).setItems(new String[]{"删除创作"}, new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					// Index 0 is the one item offered, the delete entry.
					if (which == 0)
						delete(position);
				}
			}).show();
		}
		return true;
	}

	/**
	 * Uses the index captured at the long press both to find the poem and to remove it after the
	 * server deletes it.
	 */
	private void delete(final int position) {
		Poem poem = poemList.get(position);
		poem.deleteInBackground(new DeleteCallback() {
			@Override public void done(AVException e) {
				// The screen may have closed while the delete ran.
				if (getActivity() == null) return;
				if (e == null) {
					Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
					poemList.remove(position);
					collectPoemAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
