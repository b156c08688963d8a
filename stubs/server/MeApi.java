// Server replacement. Me: persons, counts, groups, rooms, members, salary and card records, likes, online reports.
package server;

public final class MeApi {
    private MeApi() {
    }

    static void register(SchoolServer server) {
    }
}
