/*
 * Turns asynchronous network callbacks into a blocking result object. A network layer calls
 * onHeader, onResponse and onFinished, while a caller thread reads status, headers, error message
 * and response through getters that wait on two CountDownLatches. Header getters wait on
 * headersLatch, which onHeader or onFinished releases; getResponse waits on responseLatch, which
 * onResponse or onFinished releases. A request that finishes without headers or a body therefore
 * still unblocks readers. Each wait is bounded by the RequestConfig timeout; on timeout the
 * canceller, if set, is cancelled and a RemoteException is thrown.
 */
package unnamed;

import android.os.Build;
import android.os.RemoteException;

import anet.channel.util.ErrorConstant;

import anetwork.channel.statist.StatisticData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingResponse extends NetworkResult.NetworkResultStub implements NetworkListener.ResponseListener,
        NetworkListener.FinishListener, NetworkListener.HeaderListener {
    private NetworkResponseImpl response;
    private int statusCode;
    private String errorMessage;
    private Map<String, List<String>> responseHeaders;
    private StatisticData statisticData;
    private Canceller canceller;
    /**
     * Each latch starts at one, so it opens once and stays open; later countDown calls have no
     * effect.
     */
    private CountDownLatch headersLatch = new CountDownLatch(1);
    private CountDownLatch responseLatch = new CountDownLatch(1);
    private RequestConfig callConfig;

    public BlockingResponse(RequestConfig callConfig) {
        this.callConfig = callConfig;
    }

    @Override
    public String getErrorMessage() throws RemoteException {
        this.awaitLatch(this.headersLatch);
        return this.errorMessage;
    }

    /**
     * Unlike the other getters this does not wait, so it returns null until onFinished has run.
     */
    public StatisticData getStatisticData() {
        return this.statisticData;
    }

    @Override
    public RemoteResponse getResponse() throws RemoteException {
        this.awaitLatch(this.responseLatch);
        return this.response;
    }

    @Override
    public int getStatusCode() throws RemoteException {
        this.awaitLatch(this.headersLatch);
        return this.statusCode;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() throws RemoteException {
        this.awaitLatch(this.headersLatch);
        return this.responseHeaders;
    }

    @Override
    public void cancel() throws RemoteException {
        if (this.canceller != null) {
            this.canceller.cancel(true);
        }

    }

    public void setCanceller(Canceller canceller) {
        this.canceller = canceller;
    }

    @Override
    public void onFinished(NetworkEvent.EventResult result, Object context) {
        // A body delivered earlier by onResponse is cancelled once the request finishes.
        if (this.response != null) {
            this.response.cancel();
        }

        this.statusCode = result.getCode();
        // Prefers the event's own message and falls back to the text ErrorConstant maps from the
        // status code only when that message is null.
        this.errorMessage = result.getMessage() != null?result.getMessage():ErrorConstant.getErrMsg(this.statusCode);
        this.statisticData = result.getStatisticData();
        // Both latches are released, so readers blocked on either one return with the final state,
        // even when onHeader or onResponse never came.
        this.responseLatch.countDown();
        this.headersLatch.countDown();
    }

    private void awaitLatch(CountDownLatch latch) throws RemoteException {
        try {
            // The timeout is read as milliseconds; for example, 20000 lets a getter block up to 20
            // seconds before the request is cancelled and the exception is thrown.
            if (!latch.await(this.callConfig.getTimeout(), TimeUnit.MILLISECONDS)) {
                if (this.canceller != null) {
                    this.canceller.cancel(true);
                }

                throw this.createException("wait time out");
            }
        } catch (InterruptedException e) {
            throw this.createException("thread interrupt");
        }
    }

    private RemoteException createException(String msg) {
        // The RemoteException constructor that takes a message exists only from API 15
        // (ICE_CREAM_SANDWICH_MR1), so on older versions the message is dropped.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1?new RemoteException(msg):new RemoteException();
    }

    @Override
    public boolean onHeader(int statusCode, Map<String, List<String>> responseHeaders, Object context) {
        this.statusCode = statusCode;
        // Here the message is always derived from the status code; onFinished may later overwrite
        // both fields.
        this.errorMessage = ErrorConstant.getErrMsg(this.statusCode);
        this.responseHeaders = responseHeaders;
        this.headersLatch.countDown();
        return false;
    }

    @Override
    public void onResponse(RemoteResponse response, Object context) {
        this.response = (NetworkResponseImpl)response;
        this.responseLatch.countDown();
    }
}
