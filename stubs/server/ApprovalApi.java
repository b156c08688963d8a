// Server replacement. Approvals: processes, forms, tasks, photos, lesson swap, dormitory check-out.
package server;

public final class ApprovalApi {
    private ApprovalApi() {
    }

    static void register(SchoolServer server) {
    }
}
