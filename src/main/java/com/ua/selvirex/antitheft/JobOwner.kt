/*
 * Lets a class expose one coroutine Job that its coroutines can be tied to.
 */
package com.ua.selvirex.antitheft

import kotlinx.coroutines.Job

/** A worker that owns a job of its own. */
interface JobOwner {
    val job: Job
}
