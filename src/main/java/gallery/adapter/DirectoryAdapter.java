/*
 * Supplies an AdapterView with photo directories, one row per directory showing a cover image, the
 * directory name and its photo count. getView reuses a recycled row when one is passed in. The
 * row's ViewHolder is kept in the view tag, so the child views are looked up only once per
 * inflated row. It then binds the directory at that position. Binding loads the cover through the
 * Glide RequestManager passed to the constructor.
 */
package gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.R;

import gallery.model.PhotoDirectory;

public class DirectoryAdapter extends BaseAdapter {

    public RequestManager requestManager;
    public List<PhotoDirectory> directories = new ArrayList<>();

    public DirectoryAdapter(RequestManager requestManager, List<PhotoDirectory> directories) {
        // The given list replaces the default empty list; passing null makes getCount throw a
        // NullPointerException.
        this.directories = directories;
        this.requestManager = requestManager;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public PhotoDirectory getItem(int i) {
        return directories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids come from PhotoDirectory.hashCode, so they are only as stable and distinct as that
        // method makes them.
        return directories.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled row to reuse. Otherwise the holder stored in the
        // tag at inflation time is taken back out.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.__picker_item_directory, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bind(getItem(i));

        return view;
    }

    public class ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView count;

        public ViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.iv_dir_cover);
            name = (TextView) view.findViewById(R.id.tv_dir_name);
            count = (TextView) view.findViewById(R.id.tv_dir_count);
        }

        public void bind(PhotoDirectory directory) {
            // Each bind builds fresh options: no animation or transformation, a decode size capped
            // at 800 by 800, and placeholder and error drawables.
            RequestOptions options = new RequestOptions();
            options.dontAnimate()
                    .dontTransform()
                    .override(800, 800)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp);

            // setDefaultRequestOptions sets the defaults on the RequestManager itself, so they
            // also apply to its later requests. thumbnail(0.1f) shows a version at a tenth of the
            // size while the full image loads.
            requestManager
                    .setDefaultRequestOptions(options)
                    .load(directory.getCoverPath())
                    .thumbnail(0.1f)
                    .into(cover);

            name.setText(directory.getName());
            // The count shown is the size of the directory's photo list, passed to the format
            // string.
            count.setText(count.getContext().getString(R.string.__picker_image_count, directory.getPhotos().size()));
        }
    }
}
