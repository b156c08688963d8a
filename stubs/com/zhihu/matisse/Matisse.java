// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): instead of its own gallery
// it opens the system picture picker for the chosen types (several pictures when maxSelectable > 1)
// and reads the picked pictures back from the result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The picked pictures. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The picked pictures as file paths. */
    public static List<String> obtainPathResult(Intent data) {
        // For a content URI, getPath gives the URI's path part and not a file on disk, unlike
        // Matisse, which returns the pictures' absolute file paths.
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            paths.add(uri.getPath());
        }
        return paths;
    }
}
