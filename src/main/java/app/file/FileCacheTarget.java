/*
 * Wraps a cached File as a SimpleResource holding that file.
 */
package app.file;

import java.io.File;

import app.core.SimpleResource;

public class FileCacheTarget extends SimpleResource<File>
{
    public FileCacheTarget(File cachedFile)
    {
        super(cachedFile);
    }
}
