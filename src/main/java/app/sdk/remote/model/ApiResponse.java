/*
 * An empty model type: no fields, constructors or methods of its own.
 */
package app.sdk.remote.model;

public class ApiResponse {
}
