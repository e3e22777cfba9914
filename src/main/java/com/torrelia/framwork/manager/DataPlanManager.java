package com.torrelia.framwork.manager;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.framwork.network.model.DataPlanInformationResp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.torrelia.care.viewer.callback.DataPlanCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the web API's data plan service about a 4G camera's SIM (GET dataplan/information with the
 * given parameters, e.g. iccid). The answer comes on the main thread; a failed request or an
 * unreadable answer calls onFailure. getDataPlanInformation and queryDataPlan are the same query.
 */
public class DataPlanManager {

	private static final String DATA_PLAN_PATH = "dataplan/information";

	private static final String SUCCESS_CODE = "1000";

	private static final Gson GSON = new Gson();

	/**
	 * The one instance, and the answer code of a query that worked.
	 */
	public static class DataPlanManagerHolder {

		private static DataPlanManager instance;

		public static synchronized DataPlanManager getInstance(Context context) {
			if (instance == null) {
				instance = new DataPlanManager();
			}
			return instance;
		}

		public static String getSuccessCode() {
			return SUCCESS_CODE;
		}
	}

	public void getDataPlanInformation(HashMap<String, String> params,
			final DataPlanCallback<DataPlanInformationResp> callback) {
		query(params, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				DataPlanInformationResp resp = read(response);
				if (resp == null) {
					callback.onFailure();
				} else {
					callback.onSuccess(resp);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				callback.onFailure();
			}
		});
	}

	public void queryDataPlan(HashMap<String, String> params,
			final DataPlanCallback<DataPlanInformationResp> callback) {
		getDataPlanInformation(params, callback);
	}

	private void query(HashMap<String, String> params, Callback<ResponseBody> callback) {
		Uri.Builder url = new Uri.Builder().encodedPath(DATA_PLAN_PATH);
		for (Map.Entry<String, String> param : params.entrySet()) {
			url.appendQueryParameter(param.getKey(), param.getValue());
		}
		RetrofitClient.getInstance().getApiService().downloadFile(url.build().toString()).enqueue(callback);
	}

	/**
	 * The answer's JSON, or null when the request failed or the body is not a data plan answer.
	 */
	private static DataPlanInformationResp read(Response<ResponseBody> response) {
		if (!response.isSuccessful() || response.body() == null) {
			return null;
		}
		try {
			return GSON.fromJson(response.body().string(), DataPlanInformationResp.class);
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}
}
