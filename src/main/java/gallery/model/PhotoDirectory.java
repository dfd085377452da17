package gallery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One photo directory of the gallery: its name, the path of its cover photo and the paths of its
 * photos.
 */
public class PhotoDirectory {
    public final String name;
    public final String coverPath;
    public final List<String> photos;

    public PhotoDirectory(String name, String coverPath, List<String> photos) {
        this.name = name;
        this.coverPath = coverPath;
        this.photos = photos != null ? photos : new ArrayList<String>();
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
