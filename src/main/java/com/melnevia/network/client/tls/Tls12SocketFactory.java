/*
 * Wraps another SSLSocketFactory. Each createSocket overload forwards its arguments to the
 * delegate and passes the result through enableProtocols, while cipher suite queries are forwarded
 * unchanged. The factory keeps no state beyond the delegate, so apart from the protocol setting
 * its sockets behave like the delegate's.
 */
package com.melnevia.network.client.tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Delegating socket factory that restricts every created SSL socket to TLS 1.2.
 */
public class Tls12SocketFactory extends javax.net.ssl.SSLSocketFactory {

    private static final String[] ENABLED_PROTOCOLS = {"TLSv1.2"};

    final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    private Socket enableProtocols(Socket s) {
        // Sockets that are not SSLSocket are returned untouched. setEnabledProtocols throws
        // IllegalArgumentException if the socket does not support TLSv1.2, and that exception
        // leaves createSocket.
        if (s instanceof SSLSocket) {
            ((SSLSocket) s).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return s;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an already connected socket s; with autoClose true,
        // closing the SSL socket also closes s.
        return enableProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }
}
