// Server replacement. Teachers: channels, teacher lists and courses, articles and comments, video links.
package server;

public final class TeacherApi {
    private TeacherApi() {
    }

    static void register(SchoolServer server) {
    }
}
