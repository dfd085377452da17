/*
 * ViewPager adapter for the guide. It builds one full-size ImageView per entry in drawableIds
 * once, in the constructor, and reuses those same views as the pages. Only the last page gets a
 * click listener, which forwards to GuideClickListener.onclick(). The page view itself is the key
 * object, so the identity check in isViewFromObject matches what instantiateItem returns.
 */
package com.caldanor.icity.icityapp.modules.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.caldanor.icity.icityapp.R;

import java.util.ArrayList;

public class GuideVpAdapter extends PagerAdapter
{
    public int[] drawableIds = { R.drawable.a_newguid_1, R.drawable.a_newguid_2, R.drawable.a_newguid_3 };
    public Context context;
    public ArrayList<View> views = new ArrayList<>();
    public GuideClickListener listener;

    public GuideVpAdapter(Context context) {
        this.context = context;
        createPageViews();
    }

    /**
     * Runs once from the constructor, so getCount() equals drawableIds.length, which is three
     * here.
     */
    public final void createPageViews(){ // 复用的view
        for (int index = 0 ; index < drawableIds.length ; index++ ){
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(drawableIds[index]);
            views.add(imageView);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view but keeps it in views, so instantiateItem can add the same
        // instance again later.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        container.addView(views.get(position));
        // Only the final page is clickable. Its listener calls listener.onclick(), so
        // setOnClickListener must be called before the user reaches that page.
        if(position == views.size() - 1){
            views.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick();
                }
            });
        }
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface GuideClickListener{
        public void onclick();
    }

    public void setOnClickListener(GuideClickListener listener){
        this.listener = listener;
    }
}
