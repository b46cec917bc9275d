/*
 * Value object for a possibly null uid. EMPTY holds a null uid, and equality and hash code depend
 * only on uid, treating two null uids as equal.
 */
package appcheck;

import app.text.StringUtils;

public final class User {
    public static final User EMPTY = new User(null);
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so an object of any other class never equals a User.
        if (obj == null || ((Class<?>) User.class) != obj.getClass()) {
            return false;
        }

        User user = (User) obj;
        return uid != null ? uid.equals(user.uid) : user.uid == null;
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return StringUtils.appendAll(new StringBuilder("User(uid:"), uid, ")");
    }
}
