// Server replacement. Home: today's schedule, calendar, apps, pictures, search.
package server;

public final class HomeApi {
    private HomeApi() {
    }

    static void register(SchoolServer server) {
    }
}
