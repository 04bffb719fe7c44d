/*
 * Starts the example server on a free port for the class and checks over HTTP what the first
 * request of a fresh session shows. The cases are a valid user, users with no profile, and a
 * request without credentials. Each request uses a new HttpClient, which keeps no cookies, so
 * every request starts a new session.
 */
package za.co.garvevan.security.servlets.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.security.example.ExampleServer;

public class AuthenticationFilterTest {
    private static Server server;
    private static URI page;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port. The actual port is read back from the first
        // connector.
        server = ExampleServer.start(0);
        page = URI.create("http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    // The filter loads the profile before the page, so the first request of a session shows it.
    private static HttpResponse<String> firstRequest(String user) throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        HttpRequest.Builder request = HttpRequest.newBuilder(page);
        if (user != null)
            request.header("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString((user + ":" + user + "-pw").getBytes("UTF-8")));
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void putsTheProfileOfAnAuthenticatedUserIntoTheSession() throws Exception {
        String body = firstRequest("jsmith").body();
        assertTrue(body, body.contains("uacfId: jsmith"));
        assertTrue(body, body.contains("agreements: [2001, 2002, 3001]"));
        // The logon of jsmith must also be written to the component's log file.
        assertTrue(new String(Files.readAllBytes(Paths.get("logs/security.log")), "UTF-8").contains("logon of jsmith"));
    }

    @Test
    public void storesTheSecurityErrorWhenThereIsNoProfile() throws Exception {
        assertTrue(firstRequest("nobody").body().contains("SECURITY_ERROR: Party not found for nobody"));
        assertTrue(firstRequest("jonathansmith").body().contains("SECURITY_ERROR: Not a valid user"));
        // With no Authorization header, the security constraint answers 401 before any filter or
        // the servlet runs.
        assertEquals(401, firstRequest(null).statusCode());
    }
}
