/*
 * A marker annotation with no members, used on int parameters that carry ShareHelper's media
 * codes.
 */
package app.social;

public @interface MediaCode {
}
