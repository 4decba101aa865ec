/*
 * Tests the networking layer against the StubServer backend, which is started once per class.
 * Repository callbacks and a LiveData-returning API call each write their answer into an
 * AtomicReference. await then turns the main looper until something arrives. The cases cover a
 * paged goods query, non-2xx replies whose JSON body becomes the error Resp, and non-JSON or empty
 * error bodies that must still carry the HTTP status.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mivotor.lkjy.entities.Goods;
import com.mivotor.lkjy.entities.GoodsList;
import com.mivotor.lkjy.entities.LibraryData;
import com.mivotor.lkjy.entities.LoginBody;
import com.mivotor.lkjy.entities.Resp;
import com.mivotor.lkjy.entities.UserResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import app.config.AppConfig;
import app.network.repository.BaseRepository;
import app.network.repository.GoodsListRepository;
import app.network.repository.UserInfoRepository;
import stubserver.StubServer;

/** The data layer against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @BeforeClass
    public static void startBackend() {
        StubServer.ensureStarted();
    }

    @Test
    public void goodsListRepositoryAnswersOnePageOfAnAudioSeries() throws InterruptedException {
        // This checks that AppConfig.BASE_URL equals the lkjy.baseUrl system property; the
        // expected audio URL below is built from that same base.
        assertEquals(System.getProperty("lkjy.baseUrl"), AppConfig.BASE_URL);
        AtomicReference<Object> answer = new AtomicReference<>();
        // AudioActivity's request: series 104, audio only, books; here page 2 of size 1
        new GoodsListRepository(RuntimeEnvironment.getApplication())
                .getGoodsList(null, null, 104L, null, 1, 2, 1, 2, into(answer));
        await(answer);

        GoodsList page = ((Resp<GoodsList>) answer.get()).getData();
        assertEquals(2, page.getCount());
        Goods goods = page.getGoodsList().get(0);
        assertEquals("三只小猪", goods.getGoodsName());
        assertEquals(9, goods.getDuration());
        assertEquals(AppConfig.BASE_URL + "files/audio/32.m3u8", goods.getAudioSrc());
    }

    @Test
    public void aNon2xxAnswerBecomesTheErrorOfItsJsonBody() throws InterruptedException {
        // ApiCallback: an unknown user is a 404 with {"code":404,"message":"用户不存在"}
        AtomicReference<Object> error = new AtomicReference<>();
        new UserInfoRepository(RuntimeEnvironment.getApplication()).getUserInfo(1, into(error));
        await(error);
        assertEquals(404, ((Resp) error.get()).getCode());
        assertEquals("用户不存在", ((Resp) error.get()).getMessage());

        // ApiResult through CallLiveData: a login with a code that was never sent is a 400
        LoginBody body = new LoginBody();
        body.setType(0);
        body.setAccount("13900000000");
        body.setSmsCode("000000");
        AtomicReference<ApiResult<Resp<UserResponse>>> result = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the LiveData becomes active and delivers its
        // ApiResult on the main looper that await turns.
        BaseRepository.getApi().login(body).observeForever(result::set);
        await(result);
        assertFalse(result.get().isSuccess());
        assertEquals(400, result.get().getResponse().getCode());
        assertEquals("验证码错误", result.get().getResponse().getMessage());
    }

    @Test
    public void anErrorBodyThatIsNotJsonKeepsTheHttpCode() {
        // a gateway's page, or no body at all, in place of the backend's JSON error
        for (String body : new String[] {"<html>Bad Gateway</html>", ""}) {
            AtomicReference<Object> error = new AtomicReference<>();
            // onResponse is called directly with a Response.error built here, so no backend reply
            // or looper idling is needed and the error is stored synchronously.
            new ApiCallback<LibraryData>(into(error)).onResponse(BaseRepository.getApi().getLibrary(),
                    Response.error(502, ResponseBody.create(MediaType.parse("text/html"), body)));
            assertEquals(502, ((Resp) error.get()).getCode());

            // ApiResult gets the same kind of 502 reply and must report failure with code 502 for
            // both the HTML body and the empty body.
            ApiResult<Resp> result = new ApiResult<>(
                    Response.error(502, ResponseBody.create(MediaType.parse("text/html"), body)));
            assertFalse(result.isSuccess());
            assertEquals(502, result.getResponse().getCode());
        }
    }

    /**
     * Success and error are stored in the same reference, so callers tell them apart by casting
     * the stored value.
     */
    private static <T> ResultCallback<T> into(AtomicReference<Object> answer) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answer.set(result);
            }

            @Override
            public void onError(Resp error) {
                answer.set(error);
            }
        };
    }

    /** Runs the main looper, where the answers arrive, until one has (at most 5 s). */
    private static void await(AtomicReference<?> answer) throws InterruptedException {
        // Sleeping lets background network threads finish, and the idle then runs whatever they
        // posted to the main thread.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in backend", answer.get() != null);
    }
}
