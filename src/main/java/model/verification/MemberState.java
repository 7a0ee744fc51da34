/*
 * Snapshot of loading one registration record, meant to be in one of three shapes, loading, loaded
 * or failed, each made by a static factory; there are no setters.
 */
package model.verification;

public final class MemberState {
   private RegistrationRecord member;
   private boolean loading;
   private String errorMessage;

   /**
    * Leaves every field at its default: not loading, no member, no error.
    */
   public MemberState() {
   }

   /**
    * Allows any mix of values, such as loading with an error, whereas each factory sets exactly
    * one of the three.
    */
   public MemberState(RegistrationRecord m, boolean loading, String errorMessage) {
      this.member = m;
      this.loading = loading;
      this.errorMessage = errorMessage;
   }

   public static MemberState ofError(String errorMessage) {
      return new MemberState(null, false, errorMessage);
   }

   public static MemberState ofMember(RegistrationRecord m) {
      return new MemberState(m, false, null);
   }

   public static MemberState ofLoading() {
      return new MemberState(null, true, null);
   }

   public String getErrorMessage() {
      return errorMessage;
   }

   public RegistrationRecord getMember() {
      return member;
   }

   /**
    * A null record counts as no member, so ofMember(null) gives a state with nothing to show.
    */
   public boolean hasMember() {
      return this.member != null;
   }

   public boolean hasError() {
      return this.errorMessage != null;
   }

   public boolean isLoading() {
      return this.loading;
   }
}
