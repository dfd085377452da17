package gallery.model;

import java.util.List;

/**
 * One photo directory of the gallery: its name, the path of its cover photo and the paths of its
 * photos.
 */
public class PhotoDirectory {
    public String name;
    public String coverPath;
    public List<String> photos;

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
