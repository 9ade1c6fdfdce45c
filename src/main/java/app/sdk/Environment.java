/*
 * Server environments a user can pick; WelcomeRepository maps them by ordinal, so reordering the
 * constants changes which settings each one gets.
 */
package app.sdk;

public enum Environment {
    Stage,
    Iot,
    Production
}
