/*
 * Endpoint urls for video comments and applauds, each built from one shared prefix plus the action
 * name.
 */
package net.duohuo.magappx;

public class API {
    public static class Video {
        /**
         * Net.resolve replaces this host when the SERVER system property is set.
         */
        static final String PATH = "https://magapp.example/mag/video/v1/video/";
        public static final String showCommentv2 = PATH + "showCommentv2";
        public static final String contentAddComment = PATH + "contentAddComment";
        public static final String contentAddApplaud = PATH + "contentAddApplaud";
        public static final String contentCancelApplaud = PATH + "contentCancelApplaud";
        public static final String applaudComment = PATH + "applaudComment";
        public static final String cancelApplaudComment = PATH + "cancelApplaudComment";
    }
}
