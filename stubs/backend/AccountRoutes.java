/*
 * Stand-in for Musera's REST backend (https://api.example/app/), which is the maker's server and can't be had:
 * its account routes (sign-in, profile, matches, chat lists, subscription, area), answered from BackendCore's state.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import static java.util.stream.Collectors.toList;

public class AccountRoutes extends BackendCore {

    private final SecureRandom random = new SecureRandom();

    public AccountRoutes(int port) throws IOException {
        super(port);
        signInRoutes();
        profileRoutes();
        chatRoutes();
        subscriptionRoutes();
    }

    private void newCode(String contact) {
        if (contact == null || contact.isEmpty()) {
            throw new Fail(400, 1017, "Wrong phone number or email");
        }
        codes.put(contact, String.format("%06d", random.nextInt(1_000_000)));
    }

    private void checkCode(String contact, String code) {
        if (code == null || contact == null || !code.equals(codes.get(contact))) {
            throw new Fail(400, 1114, "Wrong verification code");
        }
        codes.remove(contact);
    }

    private JsonObject bearer(User user) {
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, user);
        return obj("access_token", issueToken(user), "token_type", "bearer", "refresh_token", refresh, "expires_in", tokenLifetimeSeconds);
    }

    /** UserSyncResult */
    private JsonObject sync(User u) {
        return obj("UserId", u.id, "Username", u.username, "Email", u.email, "PhoneNumber", u.phoneNumber, "ProfilePictureUrl", u.picture,
                "FullName", u.fullName, "Gender", u.gender, "BirthYear", u.birthYear, "BirthMonth", u.birthMonth, "BirthDay", u.birthDay,
                "DialingCountryId", u.dialingCountryId);
    }

    /** sets the profile fields present in the body (UpdateUser, UpdateUserOptionalInfo, UpdateUserRequiredInfo) */
    private Response updateProfile(Request r) {
        User me = r.me();
        JsonObject b = r.json();
        me.fullName = b.has("FullName") ? str(b, "FullName") : me.fullName;
        me.gender = b.has("Gender") ? str(b, "Gender") : me.gender;
        me.birthYear = b.has("BirthYear") ? num(b, "BirthYear") : me.birthYear;
        me.birthMonth = b.has("BirthMonth") ? num(b, "BirthMonth") : me.birthMonth;
        me.birthDay = b.has("BirthDay") ? num(b, "BirthDay") : me.birthDay;
        return noContent();
    }

    private void signInRoutes() {
        route("GET", "api/AccountsApi/sendVerificationCode", r -> {
            String contact = r.q("phoneNumber") != null ? r.q("phoneNumber") : r.q("phoneNumberOrEmail");
            newCode(contact);
            return ok(obj("IsRegistered", findUser(contact) != null));
        });
        route("POST", "oauth/token", r -> {
            Map<String, String> f = r.form();
            String grant = String.valueOf(f.get("grant_type"));
            if (grant.equals("refresh_token")) {
                User user = f.get("refresh_token") == null ? null : refreshTokens.remove(f.get("refresh_token"));
                return user == null || !users.containsKey(user.id) ? error(400, 1113, "Invalid refresh token") : ok(bearer(user));
            }
            if (!grant.equals("verification")) {
                return error(400, 1100, "Unsupported grant type");
            }
            String contact = f.get("phone_number_or_email");
            String code = f.get("verification_code");
            User user = contact == null ? null : findUser(contact);
            String username = f.get("username");
            // a new user's username is checked before the right code is used up, so another one can be tried with it
            if (user == null && code != null && code.equals(codes.get(contact))) {
                if (username == null || username.isBlank()) {
                    return error(400, 1001, "Username required");
                }
                if (users.values().stream().anyMatch(u -> username.equalsIgnoreCase(u.username))) {
                    return error(400, 1003, "Duplicate username");
                }
            }
            checkCode(contact, code);
            if (user == null) {
                user = contact.contains("@") ? createUser(null, contact) : createUser(contact, null);
                user.username = username;
                String country = f.get("dialing_country_id");
                user.dialingCountryId = country == null || country.isEmpty() ? 0 : Integer.parseInt(country);
            }
            return ok(bearer(user));
        });
        route("GET", "api/AccountsApi/CheckAccountTransferEligibility", r -> {
            User byEmail = r.q("email") == null ? null : findUser(r.q("email"));
            String type = byEmail == null ? "NotExistingEmail"
                    : r.q("phoneNumber") != null && findUser(r.q("phoneNumber")) != null ? "AlreadyRegisteredPhoneNumber"
                    : byEmail.phoneNumber != null ? "AlreadyConnectedEmail" : "Eligible";
            return ok(obj("EligibilityType", type));
        });
        route("GET", "api/AccountsApi/SendCodeForUpdatePhoneNumber", r -> {
            r.me();
            User owner = r.q("phoneNumber") == null ? null : findUser(r.q("phoneNumber"));
            if (owner != null && owner != r.user()) {
                return error(400, 1100, "Phone number already registered");
            }
            newCode(r.q("phoneNumber"));
            return noContent();
        });
        route("GET", "api/AccountsApi/UpdatePhoneNumber", r -> {
            User me = r.me();
            checkCode(r.q("phoneNumber"), r.q("verificationCode"));
            me.phoneNumber = r.q("phoneNumber");
            me.dialingCountryId = r.qi("dialingCountryId") == null ? me.dialingCountryId : r.qi("dialingCountryId");
            return noContent();
        });
        route("GET", "api/AccountsApi/GetRecentUserInfo", r -> ok(sync(r.me())));
        route("POST", "api/AccountsApi/UpdateUser", this::updateProfile);
        route("POST", "api/AccountsApi/UpdateUserOptionalInfo", this::updateProfile);
        route("POST", "api/AccountsApi/UpdateUserRequiredInfo", this::updateProfile);
        route("GET", "api/AccountsApi/Logout", r -> {
            User me = r.me();
            tokens.remove(r.token());
            tokenExpiry.remove(r.token());
            refreshTokens.values().removeIf(u -> u == me);
            return noContent();
        });
        route("POST", "api/AreaApi/UpdateUserLocation", r -> {
            JsonObject b = r.json();
            String key = str(b, "Country") + "/" + str(b, "Province") + "/" + str(b, "City");
            int area = areas.computeIfAbsent(key, k -> nextId());
            if (r.user() != null) {
                r.user().areaId = area;
                r.user().city = str(b, "City");
                r.user().country = str(b, "Country");
                r.user().latitude = dbl(b, "Latitude");
                r.user().longitude = dbl(b, "Longitude");
            }
            return ok(area);
        });
    }

    private void profileRoutes() {
        route("GET", "api/AccountsApi/GetSimilarUsers", r -> {
            User me = r.me();
            return ok(obj("similarUserInfo", similarUsers(me).stream().map(u -> obj("userName", u.username, "userId", u.id,
                    "numOfCommons", commons(me, u), "userImage", u.picture, "Gender", u.gender, "isRead", me.seenMatches.contains(u.id),
                    "Similarity", similarity(me, u))).collect(toList())));
        });
        route("GET", "api/AccountsApi/GetNewSimilar", r -> {
            User me = r.me();
            return ok(similarUsers(me).stream().filter(u -> !me.seenMatches.contains(u.id)).count());
        });
        route("GET", "api/AccountsApi/UserMatchSeen", r -> {
            r.me().seenMatches.add(found(users, r.q("UserId")).id);
            return noContent();
        });
        route("GET", "api/AccountsApi/GetDatingSetting", r -> {
            User me = r.me();
            JsonObject d = me.dating;
            return ok(obj("MinAge", num(d, "minAge"), "MaxAge", num(d, "maxAge"), "Gender", str(d, "gender"),
                    "Distance", dbl(d, "distance"),
                    "UserMinSimilarity", num(d, "minSimilarity"), "DefaultMinSimilarity", defaultMinSimilarity,
                    "IsCompleteProfile", me.gender != null && me.birthYear != null));
        });
        route("POST", "api/AccountsApi/SaveDatingSetting", r -> {
            r.me().dating = r.json();
            return noContent();
        });
        route("GET", "api/AccountsApi/GetUserProfile", r -> {
            User u = found(users, r.q("UserId"));
            return ok(obj("UserName", u.username, "UserImage", u.picture, "Gender", u.gender, "City", u.city, "Country", u.country,
                    "Age", u.age(), "SimilarityGrade", similarity(r.user(), u), "NumOfSongs", songsOf(u).size(),
                    "NumOfListens", listens(l -> l.userId().equals(u.id)).size()));
        });
        route("GET", "api/AccountsApi/GetMyUserStats", r -> {
            User me = r.me();
            return ok(obj("NumOfMatches", similarUsers(me).size(), "NumOfSongs", songsOf(me).size(),
                    "NumOfListens", listens(l -> l.userId().equals(me.id)).size()));
        });
        route("POST", "api/AccountsApi/UpdateProfilePicture", r -> {
            User me = r.me();
            String name = "media/pictures/" + me.id + "-" + nextId() + ".jpg";
            media.put(name, r.filePart());
            me.picture = name;
            return ok(name);
        });
    }

    private List<Message> privateChat(User me, String other) {
        synchronized (messages) {
            return messages.stream().filter(m -> m.artistId == null && (m.from.equals(me.id) && m.to.equals(other)
                    || m.from.equals(other) && m.to.equals(me.id))).sorted(Comparator.comparing((Message m) -> m.id).reversed())
                    .collect(toList());
        }
    }

    private List<Message> artistChat(int artistId) {
        synchronized (messages) {
            return messages.stream().filter(m -> m.artistId != null && m.artistId == artistId)
                    .sorted(Comparator.comparing((Message m) -> m.id).reversed()).collect(toList());
        }
    }

    int unreadArtist(User me, int artistId) {
        int seen = artistSeen.getOrDefault(me.id + ":" + artistId, 0);
        return (int) artistChat(artistId).stream().filter(m -> m.id > seen && !m.from.equals(me.id)).count();
    }

    private Response chatPage(Request r, Integer before) {
        User me = r.me();
        String other = found(users, r.q("receiverId")).id;
        List<Message> older = privateChat(me, other).stream().filter(m -> before == null || m.id < before).collect(toList());
        int size = r.qi("numOfItems");
        return ok(obj("ChatMessageJsons", older.stream().limit(size).map(m -> obj("MessageBody", m.body, "Time", m.time,
                        "IsSenderMessage", m.from.equals(me.id), "IsSeen", m.seen, "MessageId", m.id, "IsPending", false))
                        .collect(toList()),
                "IsEndOfList", older.size() <= size, "IsBlocked", blocks.contains(other + ">" + me.id),
                "UserBlocked", blocks.contains(me.id + ">" + other)));
    }

    private void chatRoutes() {
        route("GET", "api/AccountsApi/GetChatList", r -> {
            User me = r.me();
            Map<String, Message> last = new LinkedHashMap<>();
            synchronized (messages) {
                messages.stream().filter(m -> m.artistId == null && (m.from.equals(me.id) || m.to.equals(me.id)))
                        .sorted(Comparator.comparing((Message m) -> m.id).reversed())
                        .forEach(m -> last.putIfAbsent(m.from.equals(me.id) ? m.to : m.from, m));
            }
            List<JsonObject> items = last.entrySet().stream().map(e -> {
                User u = users.get(e.getKey());
                return obj("UserId", u.id, "UserImage", u.picture, "UserName", u.username, "LastMessageBody", e.getValue().body,
                        "LastMessageTime", e.getValue().time, "Gender", u.gender, "Similarity", similarity(me, u), "ChatUserId", u.number,
                        "NumOfNewMessages", privateChat(me, u.id).stream().filter(m -> m.to.equals(me.id) && !m.seen).count());
            }).collect(toList());
            int from = items.stream().map(i -> i.get("ChatUserId").getAsInt()).collect(toList()).indexOf(r.qi("lastItemId")) + 1;
            return ok(paged(items.subList(from, items.size()), r.qi("pageSize")));
        });
        route("GET", "api/AccountsApi/GetChatFirstPage", r -> chatPage(r, null));
        route("GET", "api/AccountsApi/GetChatNextPage", r -> chatPage(r, r.qi("lastItemId")));
        route("GET", "api/AccountsApi/getGroupChatArtists", r -> {
            User me = r.me();
            boolean favorites = Boolean.parseBoolean(r.q("isFavorite"));
            List<JsonObject> items = artists.values().stream().filter(a -> !favorites || a.fans.contains(me.id))
                    .sorted(Comparator.comparing((Artist a) -> artistChat(a.id).stream().mapToLong(m -> m.time).max().orElse(0)).reversed()
                            .thenComparing(a -> a.id))
                    .map(a -> obj("ArtistId", a.id, "ArtistName", a.name, "ArtistImage", a.image, "NumOfFans", a.fans.size(),
                            "LastMessageTime", artistChat(a.id).stream().mapToLong(m -> m.time).max().orElse(0),
                            "NumOfUnreadMessages", unreadArtist(me, a.id), "IsFavorite", a.fans.contains(me.id)))
                    .collect(toList());
            return ok(pageOf(items, r.qi("pageNumber"), r.qi("pageSize")));
        });
        route("GET", "api/AccountsApi/GetMessagesOfArtist", r -> {
            r.me();
            Artist artist = found(artists, r.qi("artistId"));
            Integer first = r.qi("firstItemId");
            List<JsonObject> items = artistChat(artist.id).stream().filter(m -> first == null || m.id <= first).map(m -> {
                User u = users.get(m.from);
                return obj("MessageId", m.id, "SenderUserId", m.from, "SenderUsername", u == null ? null : u.username,
                        "MessageBody", m.body, "Time", m.time, "SenderGender", u == null ? null : u.gender,
                        "IsFan", artist.fans.contains(m.from), "SenderUserImage", u == null ? null : u.picture);
            }).collect(toList());
            return ok(pageOf(items, r.qi("pageNumber"), r.qi("pageSize") == null ? 20 : r.qi("pageSize")));
        });
        route("GET", "api/AccountsApi/GetUserUnreadMessages", r -> {
            User me = r.me();
            int privateUnread;
            synchronized (messages) {
                privateUnread = (int) messages.stream().filter(m -> m.artistId == null && m.to.equals(me.id) && !m.seen).count();
            }
            return ok(obj("NumOfUnreadPrivateMessages", privateUnread, "NumOfUnreadArtistMessages",
                    artists.values().stream().filter(a -> a.fans.contains(me.id)).mapToInt(a -> unreadArtist(me, a.id)).sum()));
        });
    }

    private void subscriptionRoutes() {
        route("GET", "api/subscription/status", r -> ok(obj("Status", r.me().subscribed ? "0" : "1")));
        route("GET", "api/subscription/InAppCancel", r -> {
            User me = r.me();
            boolean was = me.subscribed;
            me.subscribed = false;
            return ok(obj("SubscribedClientType", was ? "2" : "7", "UnsubscribedOnServer", was));
        });
        // the billing backend's submitPurchase: records the purchase, then the user is subscribed
        route("POST", "api/subscription/purchase", r -> {
            User me = r.me();
            JsonObject purchase = r.json();
            String token = purchase.keySet().stream().filter(k -> k.toLowerCase().contains("token")).map(k -> str(purchase, k))
                    .findFirst().orElse(null);
            if (token == null || token.isEmpty()) {
                return error(400, 1100, "No purchase token");
            }
            purchase.addProperty("userId", me.id);
            purchases.add(purchase);
            me.subscribed = true;
            return noContent();
        });
    }
}
