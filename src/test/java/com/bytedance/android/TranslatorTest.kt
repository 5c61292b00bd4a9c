package com.bytedance.android

import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.translation.Translator
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private fun translate(text: String): TranslationTextBean? {
        val result = CompletableFuture<TranslationTextBean?>()
        Translator.translate(text, "ja", object : Translator.TranslationCallback {
            override fun onTextTranslated(bean: TranslationTextBean?) {
                result.complete(bean)
            }
        })
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun anErrorStatusOrAnUnparsableAnswerGivesNull() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        for ((path, status, body) in listOf(Triple("/text", 200, "<html>busy</html>"), Triple("/failing/text", 500, "{}"))) {
            server.createContext(path) { exchange ->
                exchange.sendResponseHeaders(status, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
        }
        server.start()
        try {
            System.setProperty("translator.url", "http://127.0.0.1:${server.address.port}")
            assertNull(translate("hello"))
            System.setProperty("translator.url", "http://127.0.0.1:${server.address.port}/failing")
            assertNull(translate("hello"))
        } finally {
            server.stop(0)
        }
    }
}
