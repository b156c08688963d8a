// Server replacement. Notices and files: notice centre, file centre, published notices, room notices.
package server;

public final class NoticeApi {
    private NoticeApi() {
    }

    static void register(SchoolServer server) {
    }
}
