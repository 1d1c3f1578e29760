// Stand-in for a Play services API client type under its release-build name.
package uc;

public class ApiClient {
}
