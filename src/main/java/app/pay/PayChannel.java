/*
 * Marker annotation on the type parameter of PayHandler.create; it declares no members.
 */
package app.pay;

public @interface PayChannel {
}
