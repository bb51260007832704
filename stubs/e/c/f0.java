// Stand-in for the push SDK under the names this code uses (the served SDK's notification extender
// is abstract in a method this code doesn't write, and its server can't be reached here).
// Nothing here starts the notification extender without the push server.
package e.c;

public class f0 {
}
