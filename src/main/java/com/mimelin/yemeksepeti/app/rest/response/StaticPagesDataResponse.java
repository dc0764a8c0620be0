package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.StaticPageData;

import java.util.Collections;
import java.util.List;

public class StaticPagesDataResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<StaticPageData> staticPagesDataList;

	public List<StaticPageData> getStaticPagesDataList() {
		// A null list becomes an empty immutable list.
		return staticPagesDataList == null ? Collections.<StaticPageData>emptyList() : staticPagesDataList;
	}
}
