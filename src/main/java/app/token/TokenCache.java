/*
 * Decides whether an access token must be refreshed and exposes one shared instance. getInstance
 * first creates the default TokenStore if none exists, then builds the cached TokenCache around
 * it. Once built, the instance keeps that store.
 */
package app.token;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import auth.AuthToken;
import clock.Clock;
import store.TokenStore;

public final class TokenCache {
   public static final long ONE_HOUR_SECONDS;
   public static final Pattern TOKEN_PATTERN;
   public static TokenCache instance;
   public final TokenStore store;

   static {
      ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
      // Matches the whole input only: an A followed by exactly 38 word characters or hyphens, 39
      // characters in all.
      Pattern pattern = Pattern.compile("\\AA[\\w-]{38}\\z");
      TOKEN_PATTERN = pattern;
   }

   public TokenCache(TokenStore store) {
      this.store = store;
   }

   public static TokenCache getInstance() {
      if(TokenStore.defaultInstance == null) {
         TokenStore.defaultInstance = new TokenStore(29);
      }

      TokenStore defaultStore = TokenStore.defaultInstance;
      if(instance == null) {
         instance = new TokenCache(defaultStore);
      }

      return instance;
   }

   // True when there is no access token or it expires within the next hour.
   public final boolean needsRefresh(AuthToken token) {
      if(TextUtils.isEmpty(token.accessToken)) {
         return true;
      } else {
         long expiresAt = token.created + token.expiresIn;
         TimeUnit unit = TimeUnit.MILLISECONDS;
         // Example: created 1000 plus expiresIn 3000 gives 4000. At 1000 seconds now, the limit is
         // 4600, so this returns true.
         return expiresAt < unit.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS;
      }
   }
}
