// Stand-in for the app's HTTP backend, which can't be had here: the support route. A feedback
// message needs a category, a valid e-mail address, a name and the message; the call log keeps it.
package backend;

import java.util.regex.Pattern;

final class SupportRoutes {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private SupportRoutes() {
    }

    static void register(StubBackend backend) {
        backend.route("POST 1/support/feedback", c -> {
            c.require("category");
            c.require("name");
            c.require("message");
            if (!EMAIL.matcher(c.require("email")).matches()) {
                throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "invalid email", "Please enter a valid e-mail address.");
            }
            return backend.json.createObjectNode();
        });
    }
}
