// Stand-in for the Play services registration API client.
package registration;

import api.ApiClient;

public class RegistrationClient extends ApiClient {
}
