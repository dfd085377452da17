/*
 * Holds one page of older news items together with a flag saying whether another page follows. The
 * outer class is a plain bean and not Parcelable; only the nested item type can be flattened into
 * a Parcel. Each item's writeToParcel and Parcel constructor must keep the same field order, and
 * the CREATOR ties the two together.
 */
package com.caldanor.busi_home.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Deprecated
@SuppressWarnings("ALL")
@Keep
public class OldNewsListBean {

    /**
     * Defaults to false, so a page whose flag was never set reads as having no next page.
     */
    private boolean hasNextPage;
    private List<ItemsEntity> items;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Returns the stored list itself, which is null until setItems is called.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }
    /**
     * One news item; its parcel layout is separate from NewsListBean and not compatible with it.
     */
    @Keep
    public static class ItemsEntity implements Parcelable{

        private String imgUrl;
        private long createTime;
        private int id;
        private String source;
        private String title;
        private int pageView;
        private int isTop;
        private String type;

        public ItemsEntity(){}

        /**
         * Leaves type null; the parameter order here differs from the field order, so callers must
         * match it by position.
         */
        public ItemsEntity(int id, String title, int pageView, long createTime, int isTop, String source, String imgUrl) {
            this.imgUrl = imgUrl;
            this.createTime = createTime;
            this.id = id;
            this.source = source;
            this.title = title;
            this.pageView = pageView;
            this.isTop = isTop;
        }

        /**
         * This overload sets type but leaves isTop at 0.
         */
        public ItemsEntity(String imgUrl, long createTime, int id, String source, String title,String type, int pageView) {
            this.imgUrl = imgUrl;
            this.createTime = createTime;
            this.id = id;
            this.source = source;
            this.title = title;
            this.type = type;
            this.pageView = pageView;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        /**
         * Unlike the other getters, this turns a null imgUrl into an empty string; writeToParcel
         * still writes the raw field, so a null survives parcelling and is mapped again on each
         * read.
         */
        public String getImgUrl() {
            return imgUrl==null?"":imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order (imgUrl, createTime, isTop, id, source, type, title, pageView) differs
         * from the declaration order, and ItemsEntity(Parcel) must follow it exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgUrl);
            dest.writeLong(this.createTime);
            dest.writeInt(this.isTop);
            dest.writeInt(this.id);
            dest.writeString(this.source);
            dest.writeString(this.type);
            dest.writeString(this.title);
            dest.writeInt(this.pageView);
        }

        /**
         * Reads each value in the same order writeToParcel wrote it; moving a line would shift
         * every later field.
         */
        public ItemsEntity(Parcel in) {
            this.imgUrl = in.readString();
            this.createTime = in.readLong();
            this.isTop = in.readInt();
            this.id = in.readInt();
            this.source = in.readString();
            this.type= in.readString();
            this.title = in.readString();
            this.pageView = in.readInt();
        }

        /**
         * The public static CREATOR that the Parcelable contract requires, delegating to the
         * Parcel constructor.
         */
        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel source) {
                return new ItemsEntity(source);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };
    }
}
