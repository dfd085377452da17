/*
 * Models one news list entry that Android can flatten into a Parcel and rebuild, for example to
 * pass it between components. The outer bean holds plain fields plus three nested Parcelable
 * types: an optional index picture, an optional video and a list of child image records. For each
 * type, writeToParcel and the Parcel constructor walk the same fields in the same order. Each type
 * also exposes a static CREATOR that the framework calls to run that constructor. Nested objects
 * go through writeParcelable and writeList, so reading them back needs each nested type's CREATOR
 * and a class loader that can find it.
 */
package com.caldanor.busi_home.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
@SuppressWarnings("ALL")
public class NewsListBean implements Parcelable {
    /**
     * Leaves every reference field null and publish_time at 0 until the setters fill them.
     */
    public NewsListBean() {

    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The Parcelable contract needs this public static field named CREATOR; createFromParcel
     * delegates to the Parcel constructor below, and newArray lets the framework build typed
     * arrays of this bean.
     */
    public static final Creator<NewsListBean> CREATOR = new Creator<NewsListBean>() {
        @Override
        public NewsListBean createFromParcel(Parcel in) {
            return new NewsListBean(in);
        }

        @Override
        public NewsListBean[] newArray(int size) {
            return new NewsListBean[size];
        }
    };

    /**
     * 简介
     */
    private String brief;
    /**
     * The String fields are stored and parcelled as raw strings; nothing in this class parses or
     * checks them, so any interpretation is left to callers.
     */
    private String column_name;
    private String content_url;

    /**
     * 新闻ID
     */
    private String id;
    /**
     * These is_* flags are held as Strings, not booleans, so callers must compare the text
     * themselves.
     */
    private String is_have_content_tuji;
    private String is_have_content_video;
    private String is_have_indexpic;
    private String is_have_video;
    private String is_praise;
    private String is_top;
    private String isbold;
    private String iscomment;
    private String module_id;
    private String source;
    private String title;

    /**
     * May be null; writeParcelable writes a null marker and readParcelable then returns null, so a
     * missing picture survives a round trip.
     */
    private IndexpicBean indexpic;

    /**
     * Same null handling as indexpic: an unset video comes back as null after parcelling.
     */
    private VideoBean video;
    /**
     * 多图新闻数据
     */
    private List<ChildsDataBean> childs_data;

    /**
     * Primitive, so it reads 0 when never set and can never be null.
     */
    private long publish_time;

    /**
     * The write order here is a contract with NewsListBean(Parcel): the reader consumes values by
     * position, not by name. If a field is added or moved in only one of the two methods, every
     * later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brief);
        dest.writeString(this.column_name);
        dest.writeString(this.content_url);
        dest.writeString(this.id);
        dest.writeString(this.is_have_content_tuji);
        dest.writeString(this.is_have_content_video);
        dest.writeString(this.is_have_indexpic);
        dest.writeString(this.is_have_video);
        dest.writeString(this.is_praise);
        dest.writeString(this.is_top);
        dest.writeString(this.isbold);
        dest.writeString(this.iscomment);
        dest.writeString(this.module_id);
        dest.writeString(this.source);
        dest.writeString(this.title);
        // writeParcelable records the object's class name before its fields, which is why the
        // reader must pass a class loader that can resolve IndexpicBean.
        dest.writeParcelable(this.indexpic, flags);
        dest.writeParcelable(this.video, flags);
        // writeList writes the element count and then each element tagged by type; a null list is
        // written as count -1.
        dest.writeList(this.childs_data);
        dest.writeLong(this.publish_time);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them: fifteen strings, two nested
     * parcelables, the list, then the long.
     */
    public NewsListBean(Parcel in) {
        this.brief = in.readString();
        this.column_name = in.readString();
        this.content_url = in.readString();
        this.id = in.readString();
        this.is_have_content_tuji = in.readString();
        this.is_have_content_video = in.readString();
        this.is_have_indexpic = in.readString();
        this.is_have_video = in.readString();
        this.is_praise = in.readString();
        this.is_top = in.readString();
        this.isbold = in.readString();
        this.iscomment = in.readString();
        this.module_id = in.readString();
        this.source = in.readString();
        this.title = in.readString();
        // The nested class's loader is passed so the class name stored by writeParcelable can be
        // resolved to IndexpicBean and its CREATOR.
        this.indexpic = in.readParcelable(IndexpicBean.class.getClassLoader());
        this.video = in.readParcelable(VideoBean.class.getClassLoader());
        // readArrayList returns a raw ArrayList, or null if the list was written as null. Its
        // elements are typed only by what writeList stored, so the assignment to
        // List<ChildsDataBean> is unchecked.
        this.childs_data = in.readArrayList(ChildsDataBean.class.getClassLoader());
        // Read last because publish_time was written last.
        this.publish_time = in.readLong();
    }
    /**
     * Describes the entry's index picture as six string fields, with its dimensions kept as text
     * rather than numbers.
     */
    @Keep
    public static class IndexpicBean implements Parcelable {

        private String dir;
        private String filename;
        private String filepath;
        private String host;
        private String imgheight;
        private String imgwidth;

        /**
         * Leaves all six fields null.
         */
        public IndexpicBean() {
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getImgheight() {
            return imgheight;
        }

        public void setImgheight(String imgheight) {
            this.imgheight = imgheight;
        }

        public String getImgwidth() {
            return imgwidth;
        }

        public void setImgwidth(String imgwidth) {
            this.imgwidth = imgwidth;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings in declaration order; IndexpicBean(Parcel) must read them in the
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dir);
            dest.writeString(this.filename);
            dest.writeString(this.filepath);
            dest.writeString(this.host);
            dest.writeString(this.imgheight);
            dest.writeString(this.imgwidth);
        }

        /**
         * Mirror of writeToParcel: reading a field out of order would silently swap values, for
         * example host and filepath.
         */
        public IndexpicBean(Parcel in) {
            this.dir = in.readString();
            this.filename = in.readString();
            this.filepath = in.readString();
            this.host = in.readString();
            this.imgheight = in.readString();
            this.imgwidth = in.readString();
        }

        /**
         * Looked up by the outer readParcelable call through the class loader NewsListBean passes
         * in.
         */
        public static final Creator<IndexpicBean> CREATOR = new Creator<IndexpicBean>() {
            @Override
            public IndexpicBean createFromParcel(Parcel source) {
                return new IndexpicBean(source);
            }

            @Override
            public IndexpicBean[] newArray(int size) {
                return new IndexpicBean[size];
            }
        };
    }

    /**
     * Describes the entry's video. Its fields are public, so callers can read them directly as
     * well as through the accessors, which read and write the same fields.
     */
    public static class VideoBean implements Parcelable {

        public String dir;
        public String filename;
        public String filepath;
        public String host;
        public String title;
        public String imgheight;
        public String imgwidth;
        public String duration;

        /**
         * Leaves all eight fields null.
         */
        public VideoBean() {
        }

        public String getDir2() {
            return dir;
        }

        public void setDir2(String dir) {
            this.dir = dir;
        }

        public String getFilename2() {
            return filename;
        }

        public void setFilename2(String filename) {
            this.filename = filename;
        }

        public String getFilepath2() {
            return filepath;
        }

        public void setFilepath2(String filepath) {
            this.filepath = filepath;
        }

        public String getHost2() {
            return host;
        }

        public void setHost2(String host) {
            this.host = host;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle2() {
            return title;
        }

        public void setTitle2(String title) {
            this.title = title;
        }

        public String getImgheight2() {
            return imgheight;
        }

        public void setImgheight2(String imgheight) {
            this.imgheight = imgheight;
        }

        public String getImgwidth2() {
            return imgwidth;
        }

        public void setImgwidth2(String imgwidth) {
            this.imgwidth = imgwidth;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * Eight strings are written in declaration order, with title fifth; VideoBean(Parcel) must
         * read them in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dir);
            dest.writeString(this.filename);
            dest.writeString(this.filepath);
            dest.writeString(this.host);
            dest.writeString(this.title);
            dest.writeString(this.imgheight);
            dest.writeString(this.imgwidth);
            dest.writeString(this.duration);
        }

        /**
         * Reads the eight strings back in the order writeToParcel wrote them.
         */
        public VideoBean(Parcel in) {
            this.dir = in.readString();
            this.filename = in.readString();
            this.filepath = in.readString();
            this.host = in.readString();
            this.title = in.readString();
            this.imgheight = in.readString();
            this.imgwidth = in.readString();
            this.duration = in.readString();
        }

        /**
         * Used by readParcelable in NewsListBean(Parcel) to rebuild the video.
         */
        public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
            @Override
            public VideoBean createFromParcel(Parcel source) {
                return new VideoBean(source);
            }

            @Override
            public VideoBean[] newArray(int size) {
                return new VideoBean[size];
            }
        };
    }

    /**
     * One element of childs_data, holding five strings; it is written by the outer writeList as a
     * tagged Parcelable and rebuilt through this CREATOR.
     */
    @Keep
    public static class ChildsDataBean implements Parcelable {

        private String dir;
        private String filename;
        private String filepath;
        private String host;
        private String title;

        /**
         * Leaves all five fields null.
         */
        public ChildsDataBean() {
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes dir, filename, filepath, host and title in that order, which
         * ChildsDataBean(Parcel) reads back one to one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dir);
            dest.writeString(this.filename);
            dest.writeString(this.filepath);
            dest.writeString(this.host);
            dest.writeString(this.title);
        }

        /**
         * Reads the five strings back in the same order.
         */
        public ChildsDataBean(Parcel in) {
            this.dir = in.readString();
            this.filename = in.readString();
            this.filepath = in.readString();
            this.host = in.readString();
            this.title = in.readString();
        }

        /**
         * Found by readArrayList through the ChildsDataBean class loader passed in
         * NewsListBean(Parcel).
         */
        public static final Creator<ChildsDataBean> CREATOR = new Creator<ChildsDataBean>() {
            @Override
            public ChildsDataBean createFromParcel(Parcel source) {
                return new ChildsDataBean(source);
            }

            @Override
            public ChildsDataBean[] newArray(int size) {
                return new ChildsDataBean[size];
            }
        };
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_have_content_tuji() {
        return is_have_content_tuji;
    }

    public void setIs_have_content_tuji(String is_have_content_tuji) {
        this.is_have_content_tuji = is_have_content_tuji;
    }

    public String getIs_have_content_video() {
        return is_have_content_video;
    }

    public void setIs_have_content_video(String is_have_content_video) {
        this.is_have_content_video = is_have_content_video;
    }

    public String getIs_have_indexpic() {
        return is_have_indexpic;
    }

    public void setIs_have_indexpic(String is_have_indexpic) {
        this.is_have_indexpic = is_have_indexpic;
    }

    public String getIs_have_video() {
        return is_have_video;
    }

    public void setIs_have_video(String is_have_video) {
        this.is_have_video = is_have_video;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getIsbold() {
        return isbold;
    }

    public void setIsbold(String isbold) {
        this.isbold = isbold;
    }

    public String getIscomment() {
        return iscomment;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public IndexpicBean getIndexpic() {
        return indexpic;
    }

    public void setIndexpic(IndexpicBean indexpic) {
        this.indexpic = indexpic;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * bean; it is null if never set or if a null list was parcelled.
     */
    public List<ChildsDataBean> getChilds_data() {
        return childs_data;
    }

    /**
     * Stores the given list reference as is; later changes to that list show through this bean.
     */
    public void setChilds_data(List<ChildsDataBean> childs_data) {
        this.childs_data = childs_data;
    }

    /**
     * Reads 0 when the value was never set or was parcelled as 0.
     */
    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }
}
