/*
 * Reads the expiry from a bid token shaped "version:header.payload.signature" by base64-decoding
 * the payload and taking its "exp" field. The work runs on the IO dispatcher. Any exception
 * becomes a Failure with code -1, whether from a missing colon or dot segment, bad base64,
 * non-JSON text or a missing "exp".
 */
package com.moloco.sdk.internal.bidtoken

import android.util.Base64
import com.moloco.sdk.internal.ErrorDetails
import com.moloco.sdk.internal.Result
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class VersionPrefixedJWTokenParser: BidTokenParser {
    // VersionPrefixedJWTokenParser is a token parser for JWT tokens prefixed with the token version.
    override suspend fun parse(token: String): Result<TokenExpiry> = withContext(DispatcherProvider.io()) {
        try {
            // For "v1:a.b.c", the token part is "a.b.c" and the payload is "b". Text after a
            // second colon is dropped.
            val subStrings = token.split(':')
            val parts = subStrings[1].split(".")
            // To decode the JWT token, map the base64url characters to the default alphabet and use 0 (default) algorithm.
            val payloadAsByteArray = Base64.decode(parts[1].replace('-', '+').replace('_', '/'), 0)

            val payload = payloadAsByteArray.decodeToString()
            Result.Success(
                TokenExpiry(
                    expiredAt = JSONObject(payload).getLong("exp")
                )
            )
        } catch (e: Exception) {
            Result.Failure(ErrorDetails(e.toString(), -1))
        }
    }
}
