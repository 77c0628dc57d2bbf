/*
 * Shares MainPresenter's logic apart from the random-poem fetch and the rotation and alpha
 * animations. Like, unlike and like-check cloud calls report through RxBus under the POEM_LOVE
 * tag. Poem text is laid out either as one plain TextView or as FallTextView lines wrapped at the
 * screen width minus 80dp. endList counts the running fall animations, and allEnd reports when
 * none remain.
 */
package com.valdafen.modernpoem.presenters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.FunctionCallback;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.htextviews.AnimationListener;
import com.valdafen.modernpoem.htextviews.HTextView;
import com.valdafen.modernpoem.htextviews.fall.FallTextView;
import com.valdafen.modernpoem.models.Poem;
import com.valdafen.modernpoem.rxjava.RxBus;
import com.valdafen.modernpoem.rxjava.RxMesssage;
import com.valdafen.modernpoem.utils.MDLog;
import com.valdafen.modernpoem.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoemWordPresenter {
    private Context context;

    /**
     * Size-only counter: each line added since the last top-level initFallTv adds an entry, and
     * each ended animation removes one.
     */
    private List<Boolean> endList = new ArrayList<Boolean>();

    /**
     * True while initFallTv splits the rest of a long line, which keeps the lines already added.
     */
    private boolean splitting;

    public PoemWordPresenter(Context context){
        this.context = context;
    }

    /**
     * POEM_LOVE gets true only when the call succeeds; errors are dropped silently.
     */
    public void lovePoem(Poem poem){
        Map<String, String> params = new HashMap<String, String>();
        params.put("poemId", poem.getObjectId());
        AVCloud.callFunctionInBackground("likePoem1", params,
                new FunctionCallback<Object>() {
                    @Override
                    public void done(Object object, AVException e) {
                        if (e==null){
                            RxBus.getIntanceBus().post(new RxMesssage<Boolean>("POEM_LOVE", true));
                        }
                    }
                });
    }

    /**
     * Mirror of lovePoem, posting false on success.
     */
    public void unLovePoem(Poem poem){
        Map<String, String> params = new HashMap<String, String>();
        params.put("poemId", poem.getObjectId());
        AVCloud.callFunctionInBackground("unlikePoem1", params,
                new FunctionCallback<Object>() {
                    @Override
                    public void done(Object object, AVException e) {
                        if (e==null){
                            RxBus.getIntanceBus().post(new RxMesssage<Boolean>("POEM_LOVE", false));
                        }
                    }
                });
    }

    /**
     * Posts the raw server result, or false for a null result with or without an error, so
     * POEM_LOVE subscribers may see either a Boolean or that result.
     */
    public void checkLove(Poem poem){
        Map<String, String> params = new HashMap<String, String>();
        params.put("poemId", poem.getObjectId());
        AVCloud.callFunctionInBackground("checkLikePoem1", params,
                new FunctionCallback<Object>() {
                    @Override
                    public void done(Object object, AVException e) {
                        if (object!=null){
                            RxBus.getIntanceBus().post(new RxMesssage<Object>("POEM_LOVE", object));
                        }else {
                            RxBus.getIntanceBus().post(new RxMesssage<Object>("POEM_LOVE", false));
                        }
                    }
                });
    }

    /**
     * Starts 20% taller on the vertical axis and settles to normal in 200 ms.
     */
    public void scaleAnim(View view){
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1);
        anim.setDuration(200);
        anim.start();
    }

    /**
     * Replaces the children with one TextView holding all the text; no wrapping and no animation
     * tracking.
     */
    public void initNorTv(String word,ViewGroup group) {
        group.removeAllViews();
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.normal_tv, null);
        tv.setText(word);
        group.addView(tv);
    }

    /**
     * 逐行添加下落动画文字，超出屏幕宽度（减去80dp）的行在超出处断开
     */
    public void initFallTv(final String word,final ViewGroup group) {
        // Skipped inside recursion, which would otherwise remove the first part of the line it is
        // still splitting.
        if (!splitting) {
            endList.clear();
            group.removeAllViews();
        }
        String[] lines = word.split("\n");
        for (String line : lines) {
            // Lines of 15 characters or fewer are never measured and go in whole.
            if (line.length() > 15) {
                int index = 0;
                int len = line.length();
                // Finds the first prefix length, from 15 up, whose width at text size 15 exceeds
                // the screen width minus 80dp; index stays 0 if none does, so the line is added
                // whole.
                for (int i = 15; i < len; i++) {
                    String prefix = line.substring(0, i);
                    float width = ScreenUtils.getTextWidth(context, prefix, 15);
                    MDLog.i("widt---"+width+"=="+(ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context,80)));
                    if (width > ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context,80)) {
                        index = i;
                        break;
                    }
                }
                if (index > 0) {
                    final String txt = line.substring(0, index);
                    addFallTV(txt,group);

                    // Example: a 50-character line cut at 20 leaves 30, longer than 20, so those
                    // 30 are measured and split again; cut at 30 it leaves 20, added as a single
                    // line.
                    if (len - index > index) {
                        final String txt2 = line.substring(index, len);
                        splitting = true;
                        initFallTv(txt2,group);
                        splitting = false;

                    } else {
                        String txt2 = line.substring(index, len);
                        addFallTV(txt2,group);
                    }

                } else {
                    addFallTV(line,group);
                }
            } else {
                addFallTV(line,group);
            }
        }
    }

    private void addFallTV(final String txt ,final ViewGroup group) {
        // Added before inflation so allEnd is false from this point on.
        endList.add(false);
        final FallTextView tv = (FallTextView) LayoutInflater.from(context).inflate(R.layout.fall_tv, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Empty lines, from blank lines in the text, get no bottom margin.
        lp.bottomMargin = ScreenUtils.dip2px(context, TextUtils.isEmpty(txt) ? 0 : 5);
        group.addView(tv, lp);
        // post defers animateText to a later UI-thread turn, after the view has been added to the
        // group.
        tv.post(new Runnable() {
            public void run() {
                tv.animateText(txt);
            }

        });
        tv.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(HTextView hTextView) {
                // Drops the oldest entry whichever line ended; only the count is used.
                endList.remove(0);
            }
        });
    }

    public boolean allEnd() {
        return endList.isEmpty();
    }

}
