/*
 * Fetches drama lists, ranking lists, featured sub-category data and the category catalogue from a
 * signed HTTP API, and turns the replies into Result values. Every fetch follows the same path. It
 * builds query parameters, plus a wrapped JSON body for the rank call, and has apiClient.signer
 * sign them. It copies the signed URL and headers into an OkHttp request, logs an aws_net_start
 * event, and enqueues the call with a per-endpoint callback that holds the suspended continuation.
 * A failure while building the request is reported and thrown as NetworkException rather than
 * returned as a Result. Drama replies pass through toDramaDetail before being wrapped in
 * DramaListRes.
 */
package com.android.now.tellato.data.repository.drama

import analytics.AnalyticsProvider
import com.amazonaws.http.HttpMethodName
import com.amazonaws.util.StringInputStream
import com.android.now.tellato.data.repository.network.ApiClient
import com.android.now.tellato.data.repository.network.ApiResponse
import com.android.now.tellato.data.repository.network.CategoryListBody
import com.android.now.tellato.data.repository.network.DeviceStore
import com.android.now.tellato.data.repository.network.DramaData
import com.android.now.tellato.data.repository.network.DramaListBody
import com.android.now.tellato.data.repository.network.RankType
import com.android.now.tellato.data.repository.network.UserInitRepository
import com.android.now.tellato.data.resource.control.CategoryInfo
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import connectivity.NetworkMonitor
import errors.ApiException
import errors.NetworkException
import logging.AppLog
import n9.CategoryListRes
import n9.DramaListRes
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import reporting.ErrorReporter
import util.BundleUtils
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Repository 类，负责使用 ApiClient 进行数据操作
 */
class DramaRepository2(
    commonManager: UserInitRepository
) {
    // 通过公共管理器获取 ApiClient 实例
    val apiClient: ApiClient = commonManager.apiClient
    /**
     * Used only by getDramaListByRankType, to serialise its parameter map into the JSON request
     * body.
     */
    val queryBuilder: DeviceStore = commonManager.getDeviceStore()

    /**
     * Holds the conversion shared by both drama list fetches; it needs no repository state.
     */
    companion object {
        // 将 DramaData 转换为 DramaDetailData
        @JvmStatic
        fun toDramaDetail(dramaData: DramaData): DramaDetailData {
            // The title prefers cnName and falls back to enName only when cnName is null, so an
            // empty cnName is still used as the title.
            val title = dramaData.cnName ?: dramaData.enName

            // Arguments are positional, so their order must match the DramaDetailData constructor;
            // both name fields are passed as well as the derived title.
            return DramaDetailData(
                dramaData.bookId,
                dramaData.bookName,
                dramaData.intro,
                dramaData.imgUrl,
                dramaData.totalChapter,
                dramaData.enName,
                dramaData.cnName,
                title,
                dramaData.categories?.map {
                    // Each category entry gets a count of 0 and borrows the drama's own image and
                    // bookDiffTime rather than values of its own; a null categories list becomes
                    // an empty list.
                    CategoryInfo(it.id, it.name, 0, dramaData.imgUrl, dramaData.bookDiffTime)
                } ?: emptyList(),
                listOf(),
                dramaData.heatNum,
                dramaData.bookStatus,
                dramaData.bookDiffTime,
            )
        }
    }

    /**
     * Fetches one page of dramas for one or more categories with a GET. It succeeds only for HTTP
     * 200 with data and at least one item. A 200 with an empty list fails with code -1, and any
     * other reply fails with the reply's code. Errors while building the request are thrown, not
     * returned.
     */
    suspend fun getDramaListByCategoryId(
        categoryId: List<Long>, // 分类ID 数组，支持多分类
        pageId: Int,
        pageSize: Int
    ) : Result<DramaListRes> {

        // TAG names the method in logs and, through source, in the analytics and error events.
        val TAG = "getDramaListByCategoryId"
        AppLog.tag("s_ApiDrama")
        AppLog.d { "$TAG: categoryId=$categoryId" }

        val method = HttpMethodName.GET
        val url = "/api/v1/drama/list"

        // 构建查询参数
        val queryParams = mapOf(
            "category_id" to categoryId.joinToString(","),
            "page" to pageId.toString(),
            "pageSize" to pageSize.toString()
        )

        // source appends the list's toString, e.g. categories [3, 7] give
        // "getDramaListByCategoryId#[3, 7]", while the query sends them as category_id=3,7.
        val source = "$TAG#$categoryId"

        // cont is handed to DramaListCallback, so the ApiResponse returned here comes from that
        // callback; the catch below is the only place in this block that resumes it directly.
        val reqResult = suspendCancellableCoroutine<ApiResponse<DramaListBody>> { cont ->
            try {
                AppLog.tag("s_Aws")
                AppLog.d { "$source: $method $url" }
                AppLog.tag("s_Aws")
                AppLog.d { "$source: body=" }
                // A GET carries no body, so the payload is null. The request uses the signer's URL
                // as is, so the query parameters reach the server only through that URL.
                val signedRequest = apiClient.signer.sign(url, queryParams, method, null)
                val builder = Request.Builder()
                builder.url(signedRequest.url)
                builder.get()
                // Every header the signer produced is copied onto the request unchanged.
                for ((key, value) in signedRequest.headers) {
                    builder.addHeader(key, value)
                }
                val request = builder.build()
                // The start event records the caller-specific source, the endpoint path and the
                // current network type.
                val bundle = BundleUtils.bundleOf(
                    "source" to source,
                    "from_source" to url,
                    "network_type" to NetworkMonitor.getInstance().networkType
                )
                AppLog.tag("s_EventAgent")
                AppLog.w { "logEvent: aws_net_start $bundle" }
                AnalyticsProvider.getInstance().delegate.zzh("aws_net_start", bundle)
                // The call is enqueued, so this block returns at once and the coroutine stays
                // suspended until cont is resumed.
                FirebasePerfOkHttpClient.enqueue(
                    apiClient.okHttpClient.newCall(request),
                    DramaListCallback(source, cont, apiClient)
                )
            } catch (e: Exception) {
                // Anything thrown while signing or building the request lands here. It is recorded
                // with the source name, then logged as a rewards_net_error event.
                ErrorReporter.recordException(e, hashMapOf("name" to "$source Request"))
                val message = e.message
                // If the exception has no message, error_message becomes the string "null",
                // because toString is applied to the null result of let.
                ErrorReporter.logEvent(
                    BundleUtils.bundleOf(
                        "error_message" to message?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                        "error_source" to source,
                        "from_source" to url,
                        "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                        androidx.compose.ui.input.pointer.p_2.r("network_type")
                    ),
                    "rewards_net_error"
                )
                val errorMessage = "$source:: 创建请求时发生异常: ${e.message}"
                AppLog.tag("s_Aws")
                AppLog.e(e) { errorMessage }
                // Resuming with an exception makes the suspend call throw NetworkException with
                // code -1, so callers see an exception here rather than a failed Result.
                cont.resumeWithException(NetworkException(errorMessage, -1))
            }
        }

        val httpCode = reqResult.code

        // A 200 with null data skips this block and falls through to the generic failure below,
        // which then carries code 200.
        if (httpCode == 200) {
            reqResult.data?.let {
                val resultData = reqResult.data!!
                // 解析返回的数据
                val dramaList = mutableListOf<DramaDetailData>().apply {
                    // Each server item is converted through toDramaDetail, keeping the server's
                    // order.
                    addAll(resultData.list.map { toDramaDetail(it) })
                }

                // 检查返回值，显式转换为 DramaListRes
                return if (dramaList.isNotEmpty()) {
                    // hasMore is copied from the reply unchanged.
                    Result.success(
                        DramaListRes(
                        dramaList,
                        resultData.hasMore
                    )
                    )
                } else {
                    // An empty page counts as failure with code -1, so paging past the last item
                    // yields a failure even though the server answered 200.
                    Result.failure(ApiException(
                        "获取${categoryId}分类的列表失败",
                        -1
                    ))
                }
            }
        }

        // 请求失败
        AppLog.tag("s_ApiDrama")
        // Reached for any non-200 code and for a 200 without data; the ApiException carries the
        // reply's code.
        AppLog.w { "$TAG: failed, categoryId=$categoryId, response=$reqResult" }
        return Result.failure(
            ApiException("获取${categoryId}分类的列表异常",
                reqResult.code))
    }

    /**
     * Fetches one page of a ranking list with a POST whose parameters travel in a JSON body
     * instead of the query string. Outcomes mirror getDramaListByCategoryId: success needs HTTP
     * 200, data and a non-empty list. Errors while building the request are thrown as
     * NetworkException.
     */
    suspend fun getDramaListByRankType(
        rankType: RankType,      // 榜单类型
        pageId: Int,
        pageSize: Int,
        fromSource: Int,             // 来源
    ) : Result<DramaListRes>  {

        val TAG = "getDramaListByRankType"
        AppLog.tag("s_ApiDrama")
        AppLog.i { "$TAG: rankType=$rankType, from=$fromSource" }

        // The map is typed Any, so page, page_size and from are handed to toJson as Ints; the size
        // key here is page_size, while the GET calls use pageSize.
        val params = mapOf<String, Any>(
            "type" to rankType.value,
            "page" to pageId,
            "page_size" to pageSize,
            "from" to fromSource
        )
        val jsonData = queryBuilder.toJson(params)

        val source = "$TAG#${rankType.value}"

        // 构建查询参数
        val queryParams = mapOf<String, String>()

        val method = HttpMethodName.POST
        val url = "/api/v1/rank/list"

        // As in the category call, cont goes to a callback, here RankListCallback, and the
        // returned ApiResponse comes from it.
        val reqResult = suspendCancellableCoroutine<ApiResponse<DramaListBody>> { cont ->
            try {
                AppLog.tag("s_Aws")
                AppLog.d { "$source: $method $url" }
                AppLog.tag("s_Aws")
                AppLog.d { "$source: body=$jsonData" }
                // body starts as the serialised parameters and is replaced by the wrapped form
                // before signing, so the signed payload and the sent payload are the same string.
                var body = jsonData
                // An empty serialisation is sent as an empty body without wrapping.
                if (body.isEmpty()) {
                    body = ""
                } else if (url != "/api/v1/user/init") {
                    // 包装并编码请求体
                    val json = JSONObject()
                    json.put("app_name", "DramaHub")
                    // The serialised parameters are not sent directly. They pass through d_2.r and
                    // go under "data", next to a fixed app_name, giving
                    // {"app_name":"DramaHub","data":...}.
                    json.put("data", com.bumptech.glide.d_2.r(body))
                    val wrappedBody = json.toString()
                    body = wrappedBody
                    AppLog.tag("s_Aws")
                    AppLog.d { "$source: wrapped body=$wrappedBody" }
                } else {
                    AppLog.tag("s_Aws")
                    AppLog.d { "$source: body sent unwrapped" }
                }
                // The body goes to the signer as a stream only for non-GET methods, and the same
                // string is posted below, so the signature covers exactly the bytes sent.
                val signedRequest = apiClient.signer.sign(
                    url,
                    queryParams,
                    method,
                    if (method == HttpMethodName.GET) null else StringInputStream(body)
                )
                val builder = Request.Builder()
                builder.url(signedRequest.url)
                if (method == HttpMethodName.GET) {
                    builder.get()
                } else {
                    // Posted with content type application/json.
                    builder.post(body.toRequestBody("application/json".toMediaType()))
                }
                for ((key, value) in signedRequest.headers) {
                    builder.addHeader(key, value)
                }
                val request = builder.build()
                val bundle = BundleUtils.bundleOf(
                    "source" to source,
                    "from_source" to url,
                    "network_type" to NetworkMonitor.getInstance().networkType
                )
                AppLog.tag("s_EventAgent")
                AppLog.w { "logEvent: aws_net_start $bundle" }
                AnalyticsProvider.getInstance().delegate.zzh("aws_net_start", bundle)
                FirebasePerfOkHttpClient.enqueue(
                    apiClient.okHttpClient.newCall(request),
                    RankListCallback(source, cont, apiClient)
                )
            } catch (e: Exception) {
                ErrorReporter.recordException(e, hashMapOf("name" to "$source Request"))
                val message = e.message
                ErrorReporter.logEvent(
                    BundleUtils.bundleOf(
                        "error_message" to message?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                        "error_source" to source,
                        "from_source" to url,
                        "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                        androidx.compose.ui.input.pointer.p_2.r("network_type")
                    ),
                    "rewards_net_error"
                )
                val errorMessage = "$source:: 创建请求时发生异常: ${e.message}"
                AppLog.tag("s_Aws")
                AppLog.e(e) { errorMessage }
                // As in the GET calls, building errors reach the caller as a thrown
                // NetworkException with code -1.
                cont.resumeWithException(NetworkException(errorMessage, -1))
            }
        }

        AppLog.tag("s_ApiDrama")
        AppLog.d { "$TAG: rankType=$rankType, response=$reqResult" }

        val httpCode = reqResult.code

        // Only a 200 with non-null data reaches the mapping, and each item is logged with
        // fromSource before conversion.
        if (httpCode == 200) {
            reqResult.data?.let {
                val resultData = reqResult.data!!
                // 解析返回的数据
                val dramaList = mutableListOf<DramaDetailData>().apply {
                    addAll(resultData.list.map {
                        AppLog.tag("s_ApiDrama")
                        AppLog.d { "$TAG: from=$fromSource, item=$it" }
                        toDramaDetail(it) })
                }

                // 检查返回值，显式转换为 DramaListRes
                return if (dramaList.isNotEmpty()) {
                    Result.success(
                        DramaListRes(
                        dramaList,
                        resultData.hasMore
                    )
                    )
                } else {
                    // An empty ranking page fails with code -1 despite the 200 reply.
                    Result.failure(ApiException(
                        "获取${rankType.value}榜单列表失败",
                        -1
                    ))
                }
            }
        }

        // 请求失败
        AppLog.tag("s_ApiDrama")
        AppLog.w { "$TAG: failed, rankType=$rankType, response=$reqResult" }
        // Non-200 replies and 200 replies without data end here, carrying the reply's code.
        return Result.failure(
            ApiException("获取${rankType.value}榜单列表异常",
                reqResult.code))
    }

    /**
     * Fetches one page of featured sub-category data with a GET and returns the reply's data
     * untyped, with no conversion and no emptiness check. Success needs HTTP 200 and non-null
     * data; otherwise the failure carries the HTTP code.
     */
    suspend fun getSubCategoryFeatured(
        page: Int,
        pageSize: Int
    ) : Result<Any> {

        val TAG = "getSubCategoryFeatured"
        AppLog.tag("s_ApiDrama")
        AppLog.d { "$TAG: page=$page, pageSize=$pageSize" }

        val method = HttpMethodName.GET
        val url = "/api/v1/category/featured"

        // 构建查询参数
        val queryParams = mapOf(
            "page" to page.toString(),
            "pageSize" to pageSize.toString()
        )

        // source includes the page number, e.g. page 2 gives "getSubCategoryFeatured#page=2".
        val source = "$TAG#page=$page"

        // cont goes to FeaturedCallback. The response type parameter is Any, so whatever data it
        // resumes with is passed on as is.
        val reqResult = suspendCancellableCoroutine<ApiResponse<Any>> { cont ->
            try {
                AppLog.tag("s_Aws")
                AppLog.d { "$source: $method $url" }
                AppLog.tag("s_Aws")
                AppLog.d { "$source: body=" }
                val signedRequest = apiClient.signer.sign(url, queryParams, method, null)
                val builder = Request.Builder()
                builder.url(signedRequest.url)
                builder.get()
                for ((key, value) in signedRequest.headers) {
                    builder.addHeader(key, value)
                }
                val request = builder.build()
                val bundle = BundleUtils.bundleOf(
                    "source" to source,
                    "from_source" to url,
                    "network_type" to NetworkMonitor.getInstance().networkType
                )
                AppLog.tag("s_EventAgent")
                AppLog.w { "logEvent: aws_net_start $bundle" }
                AnalyticsProvider.getInstance().delegate.zzh("aws_net_start", bundle)
                FirebasePerfOkHttpClient.enqueue(
                    apiClient.okHttpClient.newCall(request),
                    FeaturedCallback(source, cont, apiClient)
                )
            } catch (e: Exception) {
                ErrorReporter.recordException(e, hashMapOf("name" to "$source Request"))
                val message = e.message
                ErrorReporter.logEvent(
                    BundleUtils.bundleOf(
                        "error_message" to message?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                        "error_source" to source,
                        "from_source" to url,
                        "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                        androidx.compose.ui.input.pointer.p_2.r("network_type")
                    ),
                    "rewards_net_error"
                )
                val errorMessage = "$source:: 创建请求时发生异常: ${e.message}"
                AppLog.tag("s_Aws")
                AppLog.e(e) { errorMessage }
                cont.resumeWithException(NetworkException(errorMessage, -1))
            }
        }

        AppLog.tag("s_ApiDrama")
        AppLog.d { "$TAG: response=$reqResult" }

        val httpCode = reqResult.code

        // An empty but non-null payload still counts as success here, unlike in the list calls.
        if (httpCode == 200 && reqResult.data != null) {
            return Result.success(reqResult.data!!)
        }

        // 请求失败
        AppLog.tag("s_ApiDrama")
        AppLog.w { "$TAG: failed, response=$reqResult" }
        return Result.failure(
            ApiException("获取子分类推荐列表异常", httpCode))
    }

    /**
     * 获取分类列表
     */
    suspend fun getCategories(): Result<CategoryListRes> {

        // Fetches the whole category list with a GET and no query parameters; TAG alone serves as
        // the source in logs and events, with no per-call suffix.
        val TAG = "getCategories"
        AppLog.tag("s_ApiDrama")
        AppLog.d { "$TAG: start" }

        val method = HttpMethodName.GET
        val url = "/api/v1/category/list"

        // 构建查询参数
        val queryParams = mapOf<String, String>()

        // CategoryListCallback gets only cont and the client, no source string.
        val reqResult = suspendCancellableCoroutine<ApiResponse<CategoryListBody>> { cont ->
            try {
                AppLog.tag("s_Aws")
                AppLog.d { "$TAG: $method $url" }
                AppLog.tag("s_Aws")
                AppLog.d { "$TAG: body=" }
                val signedRequest = apiClient.signer.sign(url, queryParams, method, null)
                val builder = Request.Builder()
                builder.url(signedRequest.url)
                builder.get()
                for ((key, value) in signedRequest.headers) {
                    builder.addHeader(key, value)
                }
                val request = builder.build()
                val bundle = BundleUtils.bundleOf(
                    "source" to TAG,
                    "from_source" to url,
                    "network_type" to NetworkMonitor.getInstance().networkType
                )
                AppLog.tag("s_EventAgent")
                AppLog.w { "logEvent: aws_net_start $bundle" }
                AnalyticsProvider.getInstance().delegate.zzh("aws_net_start", bundle)
                FirebasePerfOkHttpClient.enqueue(
                    apiClient.okHttpClient.newCall(request),
                    CategoryListCallback(cont, apiClient)
                )
            } catch (e: Exception) {
                ErrorReporter.recordException(e, hashMapOf("name" to "$TAG Request"))
                val message = e.message
                ErrorReporter.logEvent(
                    BundleUtils.bundleOf(
                        "error_message" to message?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                        "error_source" to TAG,
                        "from_source" to url,
                        "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                        androidx.compose.ui.input.pointer.p_2.r("network_type")
                    ),
                    "rewards_net_error"
                )
                val errorMessage = "$TAG:: 创建请求时发生异常: ${e.message}"
                AppLog.tag("s_Aws")
                AppLog.e(e) { errorMessage }
                cont.resumeWithException(NetworkException(errorMessage, -1))
            }
        }

        AppLog.tag("s_ApiDrama")
        AppLog.d { "$TAG: response=$reqResult" }

        val httpCode = reqResult.code

        // As in the other calls, a 200 with data leads to conversion, an empty list to failure
        // with code -1, and anything else to failure with the HTTP code.
        if (httpCode == 200 && reqResult.data != null) {

            val resultData = reqResult.data!!

            // 解析返回的数据
            val tagList = arrayListOf<CategoryInfo>().apply {
                addAll(resultData.list.map {
                    // Category entries here take count, image and diffTime from the server item,
                    // whereas toDramaDetail sets count to 0 and borrows the drama's image.
                    CategoryInfo(
                        it.id,
                        it.name,
                        it.count,
                        it.imgUrl,
                        it.diffTime
                    )
                })
            }

            // 检查返回值，显式转换为 CategoryListRes
            return if (tagList.isNotEmpty()) {

                Result.success(
                    CategoryListRes(
                        tagList
                    )
                )

            } else {
                // An empty catalogue is treated as a failure with code -1.
                Result.failure(ApiException(
                    "获取分类列表失败",
                    -1
                ))
            }
        }

        // 请求失败
        AppLog.tag("s_ApiDrama")
        AppLog.w { "$TAG: failed, response=$reqResult" }
        // httpCode is the reply's code, so a 404 reply, for example, yields an ApiException with
        // code 404.
        return Result.failure(
            ApiException("获取分类列表异常", httpCode))
    }
}
