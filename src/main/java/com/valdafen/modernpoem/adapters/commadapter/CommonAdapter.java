/*
 * Generic RecyclerView adapter for lists with one row layout. onCreateViewHolder inflates the
 * layout and wires click and long-click listeners once per holder. onBindViewHolder lets the
 * subclass fill the row through convert, then runs the optional load animation the first time a
 * position appears. The adapter reads the list it was given directly, so callers that change that
 * list must notify the adapter.
 */
package com.valdafen.modernpoem.adapters.commadapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdafen.modernpoem.animation.BaseAnimation;

import java.util.List;

/**
 * 通用列表适配器：一种行布局，子类在 convert 中填充每一行
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context context;
    protected List<T> list;
    private int layoutId;
    private BaseAnimation animation;
    /**
     * The highest position animated so far: a row animates only the first time it shows.
     */
    private int lastAnimated = -1;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    protected abstract void convert(ViewHolderHelper helper, T item, int position);

    public void openLoadAnimation(BaseAnimation animation) {
        this.animation = animation;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        final ViewHolderHelper helper = new ViewHolderHelper(view);
        // Listeners are set once per holder, not on every bind, so the position is looked up at
        // click time with getAdapterPosition instead of being captured.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                // NO_POSITION comes when the row is being removed or the data changed before the
                // next layout; the click is then ignored.
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(parent, v, list.get(position), position, helper);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = helper.getAdapterPosition();
                // Returns false, leaving the long press unconsumed, when no listener is set or the
                // position is gone.
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(parent, v, list.get(position), position);
            }
        });
        return helper;
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper helper, int position) {
        convert(helper, list.get(position), position);
        // Scrolling down binds and animates rows 0 to 9, leaving lastAnimated at 9. Scrolling back
        // up rebinds row 3, and since 3 is not above 9 it shows without animation.
        if (animation != null && position > lastAnimated) {
            for (Animator animator : animation.getAnimators(helper.itemView)) {
                // Each animator gets a fixed 300 ms duration, replacing any the animation set.
                animator.setDuration(300).start();
            }
            lastAnimated = position;
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the constructor stores it unchecked.
        return list.size();
    }
}
