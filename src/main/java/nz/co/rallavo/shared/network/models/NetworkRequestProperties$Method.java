package nz.co.rallavo.shared.network.models;

/**
 * HTTP method of a request. Get is the default in NetworkRequestProperties.
 */
public enum NetworkRequestProperties$Method {
        Get,
        Post,
        Head
    }
