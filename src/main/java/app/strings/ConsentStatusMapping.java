/*
 * Maps each ConsentStatus ordinal to a case number. POLICY gets 1, GRANTED 2, DENIED 3 and
 * UNINITIALIZED 4, and any other constant gets 0.
 */
package app.strings;

public abstract class ConsentStatusMapping {
   public static final int[] $SwitchMap$app$strings$ConsentStatus = new int[ConsentStatus.values().length];

   static {
      // Each entry has its own try, so a constant missing at run time leaves only its own slot at
      // 0.
      try {
         $SwitchMap$app$strings$ConsentStatus[ConsentStatus.POLICY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$app$strings$ConsentStatus[ConsentStatus.GRANTED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$app$strings$ConsentStatus[ConsentStatus.DENIED.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $SwitchMap$app$strings$ConsentStatus[ConsentStatus.UNINITIALIZED.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
