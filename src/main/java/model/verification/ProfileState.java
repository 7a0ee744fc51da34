/*
 * Same three-shape state as MemberState, holding a Profile instead: loading, a loaded profile, or
 * an error message.
 */
package model.verification;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

public final class ProfileState {
   private Profile profile;
   private boolean loading;
   private String errorMessage;

   /**
    * Every field keeps its default: no profile, no error, not loading.
    */
   public ProfileState() {
   }

   /**
    * Any combination is accepted here; the factories below each set exactly one of the three.
    */
   public ProfileState(Profile p, boolean loading, String errorMessage) {
      this.profile = p;
      this.loading = loading;
      this.errorMessage = errorMessage;
   }

   public static ProfileState ofError(String errorMessage) {
      return new ProfileState(null, false, errorMessage);
   }

   public static ProfileState ofProfile(Profile p) {
      return new ProfileState(p, false, null);
   }

   public static ProfileState ofLoading() {
      return new ProfileState(null, true, null);
   }

   public String getErrorMessage() {
      return errorMessage;
   }

   public Profile getProfile() {
      return profile;
   }

   public boolean hasProfile() {
      return this.profile != null;
   }

   /**
    * Only a non-null message counts, so ofError(null) reports neither an error nor a profile.
    */
   public boolean hasError() {
      return this.errorMessage != null;
   }

   public boolean isLoading() {
      return this.loading;
   }
}
