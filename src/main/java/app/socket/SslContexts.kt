package app.socket

import app.util.RawResourceReader
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The SSL context of the tablet socket: it trusts the one certificate kept as PEM text in
 * R.raw.android, and nothing else.
 */
object SslContexts {

    fun create(protocol: String): SSLContext {
        val certificate = CertificateFactory.getInstance("X.509")
            .generateCertificate(RawResourceReader.readRawText().byteInputStream())
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        keyStore.setCertificateEntry("server", certificate)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        return SSLContext.getInstance(protocol).apply { init(null, trustManagerFactory.trustManagers, null) }
    }
}
