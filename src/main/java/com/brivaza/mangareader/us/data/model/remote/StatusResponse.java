/*
 * BaseResponse typed to Status; ApiHelper.downloadStatusFromServer returns it.
 */
package com.brivaza.mangareader.us.data.model.remote;

import com.brivaza.mangareader.us.data.model.base.BaseResponse;
import com.brivaza.mangareader.us.data.model.common.Status;

public class StatusResponse extends BaseResponse<Status> {
}
