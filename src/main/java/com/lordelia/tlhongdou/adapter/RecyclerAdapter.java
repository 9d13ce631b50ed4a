/*
 * Base adapter for lists that use one item layout. It inflates that layout into a RecyclerHolder
 * and passes the item at each bound position to the subclass's onBindView. The list passed in is
 * used directly, so addAll and refresh change the caller's list and then redraw everything with
 * notifyDataSetChanged. An optional whole-item click listener is attached during binding.
 */
package com.lordelia.tlhongdou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.adapter.click.OnRecyclerOnItemClick;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：一种条目布局，子类只需实现 onBindView。
 * mData 就是调用方传进来的 List（不复制），调用方往自己的 List 里加数据后 notify 即可显示。
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    protected Context context;
    protected List<T> mData;
    private final int layoutId;

    private OnRecyclerOnItemClick onItemClick;

    public RecyclerAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this.context = context;
        this.mData = data;
        this.layoutId = layoutId;
    }

    /**
     * @param flag 子类的附加标记（如 ScrollStoreAdapter 的领取状态），由子类自己保存和解释，基类不使用
     */
    public RecyclerAdapter(Context context, List<T> data, @LayoutRes int layoutId, int flag) {
        this(context, data, layoutId);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        if (onItemClick != null) {
            // Attaching the listener on every bind lets a listener set after holders exist reach
            // them, because setOnItemClick triggers a full rebind.
            holder.itemView.setOnClickListener(onItemClick);
        }
        onBindView(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    public abstract void onBindView(RecyclerHolder holder, T item, int position);

    /**
     * 条目点击（点击整个条目）
     */
    public void setOnItemClick(OnRecyclerOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void addAll(List<T> list) {
        // A null or empty page leaves both the list and the display untouched.
        if (list == null || list.isEmpty()) {
            return;
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 用 list 替换全部数据
     */
    public void refresh(List<T> list) {
        // When list is the adapter's own list, clearing first would empty both. The copy is
        // skipped in that case and only the redraw happens.
        if (list != mData) {
            mData.clear();
            if (list != null) {
                mData.addAll(list);
            }
        }
        notifyDataSetChanged();
    }
}
