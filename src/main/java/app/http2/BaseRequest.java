/*
 * Template for executors: the subclass's buildRequest turns request data into an HttpRequest,
 * which is handed to the shared RequestExecutor, and that executor's response is returned
 * directly.
 */
package app.http2;

public abstract class BaseRequest implements HttpExecutor2 {

    public RequestExecutor requester;
    public String baseUrl;

    public abstract HttpRequest buildRequest(RequestData requestData);

    public BaseRequest(RequestExecutor client, String baseUrl) {
        this.requester = client;
        this.baseUrl = baseUrl;
    }

    @Override
    public HttpResponse execute(RequestData requestData) {
        HttpRequest httpRequest = this.buildRequest(requestData);
        return this.requester.execute(httpRequest);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

}
