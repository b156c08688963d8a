// Server replacement. Study: channels, courses, chapters, comments, subscriptions, live lessons, study records.
package server;

public final class StudyApi {
    private StudyApi() {
    }

    static void register(SchoolServer server) {
    }
}
