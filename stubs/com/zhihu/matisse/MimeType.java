// Stand-in for Matisse MimeType: the kinds of file the system picker may offer.
package com.zhihu.matisse;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MimeType {
    final String type;

    private MimeType(String type) {
        this.type = type;
    }

    public static Set<MimeType> ofAll() {
        return new LinkedHashSet<>(Arrays.asList(new MimeType("image/*"), new MimeType("video/*")));
    }
}
