/*
 * Shared helpers for preferences stored under one file name, view inflation, turning errors into
 * user-facing messages, and moving Rx streams onto the IO pool with results on the main thread,
 * optionally cut off by a lifecycle transformer.
 */
package com.solvetor.merchant

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

val SP_NAME = "shared_solvetor"

/** 获取SharedPreferences */
fun Context.sp(): SharedPreferences = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

/** 获取SharedPreferences */
fun Application.sp(): SharedPreferences = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

/** 用布局id填充View（不附加到当前ViewGroup） */
fun ViewGroup.create(id: Int): View {
    return LayoutInflater.from(context).inflate(id, this, false)
}

/**
 * For an HttpException, reads the error body as UTF-8 JSON and returns its message field. A blank
 * body gives one fixed text, and any failure while reading or parsing (null response, bad JSON)
 * gives another. IO errors map to a network message, and anything else maps to its stack trace.
 * The result is logged before it is returned.
 */
fun Throwable.getErrInfo(): String {
    val msg = when (this) {
        is HttpException -> {
            try {
                val err = response()!!.errorBody()!!.source().buffer
                val errMsg = err.readUtf8().apply { err.close() }
                if (errMsg.isNotBlank()) {
                    JSONObject(errMsg).getString("message")
                }else "未知http异常"
            }catch (e: Exception){ "未知http错误" }
        }
        is IOException -> "网络错误，请检查网络"
        else -> Log.getStackTraceString(this)
    }
    Log.e("PWA-ERROR", msg)
    return msg
}

/**
 * Work runs on the IO pool, and the subscriber is called on the main thread.
 */
fun <T> Single<T>.async() : Single<T> =
subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * The transformer is applied after observeOn, so the stream ends when the bound lifecycle event
 * arrives.
 */
fun <T> Single<T>.asyncUntil(transformer: LifecycleTransformer<T>) : Single<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(transformer)
}

fun <T> Observable<T>.async() : Observable<T> =
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.asyncUntil(transformer: LifecycleTransformer<T>) : Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(transformer)
}

/**
 * Relies on AppContext.instance, so it works only after the Application's onCreate has run.
 */
fun sharedPreferences(): SharedPreferences =
    AppContext.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

/**
 * Writes with apply, which returns at once and saves in the background without reporting success.
 */
fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    block(editor)
    editor.apply()
}

/**
 * 同步提交（commit），会阻塞当前线程，尽量不要在UI线程使用
 */
fun SharedPreferences.editSync(block: SharedPreferences.Editor.() -> Unit): Boolean {
    val editor = edit()
    block(editor)
    return editor.commit()
}
