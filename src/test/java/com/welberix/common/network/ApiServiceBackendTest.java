package com.welberix.common.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welberix.common.util.SPUtils;
import com.welberix.zhong_lian_wang.widget.AesUtils;

import backend.BackendServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own ApiService against the backend stand-in: register, login, user info, publish, hall, receive. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceBackendTest {
    private final BackendServer server = new BackendServer();
    private final Gson gson = new Gson();

    @Before
    public void start() throws Exception {
        server.start(0);
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.port() + "/");
        ApiService.refreshUserService();
        ApiService.refreshClauseService();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("api.base_url");
    }

    private JsonObject data(ResultModel<?> result) {
        assertEquals(result.message, "10000", result.code);
        return gson.toJsonTree(result).getAsJsonObject();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Registers and logs in through UserApi; the login JSON is saved as the app saves it. */
    private void logIn(String phone) throws Exception {
        String password = AesUtils.encryptString2Base64("abc12345");
        data(ApiService.createUserService().sendMessages(map("phone", phone, "templateId", "0")).blockingFirst());
        String code = server.smsCode(phone, "0");
        data(ApiService.createUserService().register(map("phone", phone, "verificationCode", code,
                "password", password, "clientType", "4")).blockingFirst());
        JsonObject login = data(ApiService.createUserService().login(map("phone", phone, "password", password))
                .blockingFirst());
        SPUtils.putString("bill_login_json", login.get("data").toString());
        JsonObject user = data(ApiService.createUserService().getUserInfo().blockingFirst());
        assertEquals(phone, user.getAsJsonObject("data").get("phone").getAsString());
    }

    private JsonObject firstAccount() {
        JsonArray companies = data(ApiService.createIndexService().selectEnterpriseList().blockingFirst())
                .getAsJsonArray("data");
        String companyId = companies.get(0).getAsJsonObject().get("companyId").getAsString();
        return data(ApiService.createIndexService().findAccount(map("companyId", companyId, "paymentGateway", "1"))
                .blockingFirst()).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void registerLoginPublishHallReceive() throws Exception {
        logIn("13900000001");
        Map<String, RequestBody> parts = new HashMap<>();
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "bill.png",
                RequestBody.create(MediaType.parse("multipart/form-data"), "PNG".getBytes()));
        String image = ApiService.createIndexService().uploadFile(parts, java.util.Collections.singletonList(file))
                .blockingFirst().data.getUrl();
        JsonObject account = firstAccount();
        JsonObject bill = new JsonObject();
        bill.addProperty("companyId", account.get("companyId").getAsString());
        bill.addProperty("billAccount", account.get("billAccount").getAsString());
        bill.addProperty("paymentGateway", "1");
        bill.addProperty("acceptorName", "中国工商银行北京分行");
        bill.addProperty("billAmount", "100");
        bill.addProperty("expireTime", new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(System.currentTimeMillis() + 90L * 86400000L)));
        bill.addProperty("calculateType", 1);
        bill.addProperty("yearRate", "3.6");
        bill.addProperty("billImage", image + "," + image);
        JsonArray bills = new JsonArray();
        bills.add(bill);
        data(ApiService.createIndexService().saveOrderPublish(map("billInfoList", bills.toString())).blockingFirst());

        JsonArray hall = data(ApiService.createIndexService().getBillList(map("page", 1, "size", 10)).blockingFirst())
                .getAsJsonObject("data").getAsJsonArray("records");
        assertEquals(1, hall.size());
        String orderId = hall.get(0).getAsJsonObject().get("orderId").getAsString();

        logIn("13900000002");
        JsonObject buyer = firstAccount();
        data(ApiService.createIndexService().receiveOrder(map("id", orderId, "companyId",
                buyer.get("companyId").getAsString(), "paymentGateway", "1", "bankAccount",
                buyer.get("bankAccount").getAsString())).blockingFirst());
        JsonObject detail = data(ApiService.createIndexService().getCommonDealOrderDetails(map("id", orderId,
                "dealType", "1")).blockingFirst()).getAsJsonObject("data");
        assertEquals(30, detail.get("orderState").getAsInt());
    }
}
