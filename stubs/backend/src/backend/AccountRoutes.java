// Stand-in for the app's HTTP backend, which can't be had here: the account routes. A registration
// adds a user that waits for activation (kept in memory with the data file's users); a new password
// and the activation mail are "sent" to known addresses only; the logged-in user's screen name,
// team, e-mail, password and avatar are changed in place, so later answers show them.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountRoutes {
    static final int EMAIL_IN_USE = 5, NO_USER_FOUND = 7, EMAIL_MALFORMED = 11;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String[] USER_INFO_FIELDS = {"screen_name", "favorite_soccer_team_id"};
    private final StubBackend backend;

    private AccountRoutes(StubBackend backend) {
        this.backend = backend;
    }

    static void register(StubBackend backend) {
        AccountRoutes accounts = new AccountRoutes(backend);
        backend.route("POST api/registration/cyreno", accounts::register);
        backend.route("GET api/forgotPassword", c -> accounts.known(c.require("email")));
        backend.route("GET api/requestActivation", c -> accounts.known(c.require("email")));
        backend.route("GET api/updateUserInfo", accounts::updateUserInfo);
        backend.route("POST api/update_email", accounts::updateEmail);
        backend.route("POST api/changePass", accounts::changePassword);
        backend.route("POST api/sendAvatar", accounts::avatar);
    }

    /** A new user, not yet activated, with the e-mail (lowercased), password and screen name, if the e-mail is well-formed and free. */
    private JsonNode register(StubBackend.Call c) {
        String email = c.require("email").trim().toLowerCase(), password = c.require("pass"), name = c.require("screen_name");
        synchronized (backend.data) {
            backend.data.addUser(backend.json.createObjectNode().put("email", free(email)).put("password", password).put("login", email)
                    .put("screen_name", name).put("first_name", "").put("last_name", "").put("bio", "").put("avatar", "")
                    .put("feature_livetv_enabled", false).put("has_sso_enabled", false).put("force_password_change", false)
                    .put("activated", false));
        }
        return ok();
    }

    /** Answers a request that mails the user (a new password, the activation link) for a known address only. */
    private JsonNode known(String email) {
        if (backend.data.user(email.trim()) == null) {
            throw new StubBackend.ApiError(200, NO_USER_FOUND, "no user with this email", "There is no account with this e-mail address.");
        }
        return ok();
    }

    /** Sets the user info fields given (a screen name must not be blank). */
    private JsonNode updateUserInfo(StubBackend.Call c) {
        ObjectNode user = user(c);
        if (c.params.containsKey("screen_name") && c.params.get("screen_name").trim().isEmpty()) {
            throw new StubBackend.ApiError(200, StubBackend.VALIDATION_FAILED, "empty screen_name", "Please enter a name.");
        }
        synchronized (user) {
            for (String field : USER_INFO_FIELDS) {
                if (c.params.containsKey(field)) user.put(field, c.params.get(field));
            }
        }
        return ok();
    }

    /** Moves the user from old_email to new_email, given the user's password. */
    private JsonNode updateEmail(StubBackend.Call c) {
        ObjectNode user = user(c);
        String email = c.require("new_email").trim().toLowerCase();
        synchronized (backend.data) {
            checkPassword(user, c.params.get("pass"));
            if (!user.path("email").asText().equalsIgnoreCase(c.require("old_email"))) {
                throw new StubBackend.ApiError(200, StubBackend.VALIDATION_FAILED, "old_email is not the user's", null);
            }
            user.put("email", free(email)).put("login", email);
        }
        return ok();
    }

    private JsonNode changePassword(StubBackend.Call c) {
        ObjectNode user = user(c);
        String password = c.require("new-pass");
        synchronized (user) {
            checkPassword(user, c.params.get("old-pass"));
            user.put("password", password);
        }
        return ok();
    }

    /** Keeps the image of the multipart part "avatar" as the user's avatar; AvatarUploadResponse: avatar_url. */
    private JsonNode avatar(StubBackend.Call c) throws Exception {
        ObjectNode user = user(c);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(c.type));
        Part part = boundary.find() ? Part.find(c.body, boundary.group(1), "avatar") : null;
        if (part == null || !part.type.startsWith("image/") || part.data.length == 0) {
            throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "no image in part avatar", null);
        }
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(part.data)) hash.append(String.format("%02x", b & 0xff));
        String url = "https://images.example.org/avatars/" + user.path("id").asText() + "-" + hash.substring(0, 12) + "." + part.type.substring(6);
        synchronized (user) {
            user.put("avatar", url);
        }
        return backend.json.createObjectNode().put("avatar_url", url);
    }

    private ObjectNode user(StubBackend.Call c) {
        return (ObjectNode) backend.session(c, true).user;
    }

    private static void checkPassword(JsonNode user, String password) {
        if (!user.path("password").asText().equals(password)) {
            throw new StubBackend.ApiError(200, StubBackend.LOGIN_FAILED, "wrong password", "The password is not correct.");
        }
    }

    /** The e-mail, if it is well-formed and no user has it. */
    private String free(String email) {
        if (!EMAIL.matcher(email).matches()) {
            throw new StubBackend.ApiError(200, EMAIL_MALFORMED, "malformed email", "Please enter a valid e-mail address.");
        }
        if (backend.data.user(email) != null) {
            throw new StubBackend.ApiError(200, EMAIL_IN_USE, "email in use", "This e-mail address is already in use.");
        }
        return email;
    }

    private JsonNode ok() {
        return backend.json.createObjectNode();
    }

    /** One part of a multipart/form-data body: its content type and data. */
    private static final class Part {
        final String type;
        final byte[] data;

        private Part(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }

        /** The part with this form field name, or null. */
        static Part find(byte[] body, String boundary, String name) {
            String text = new String(body, StandardCharsets.ISO_8859_1); // one char a byte, so indexes are byte offsets
            String delimiter = "--" + boundary;
            for (int start = text.indexOf(delimiter); start >= 0; ) {
                int headersEnd = text.indexOf("\r\n\r\n", start);
                int next = text.indexOf("\r\n" + delimiter, start + delimiter.length());
                if (headersEnd < 0 || next < 0 || headersEnd > next) return null;
                String headers = text.substring(start, headersEnd);
                if (headers.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"" + Pattern.quote(name) + "\".*")) {
                    Matcher type = Pattern.compile("(?im)^content-type:\\s*([^\\s;]+)").matcher(headers);
                    byte[] data = new byte[next - headersEnd - 4];
                    System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                    return new Part(type.find() ? type.group(1).toLowerCase() : "", data);
                }
                start = next + 2;
            }
            return null;
        }
    }
}
