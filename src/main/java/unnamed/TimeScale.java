/*
 * Time units from millisecond up to year, declared in ascending order, so ordinal order matches
 * duration.
 */
package unnamed;

public enum TimeScale {
   Millisecond,
   Second,
   Minute,
   Hour,
   Day,
   Week,
   Month,
   Year;
}
